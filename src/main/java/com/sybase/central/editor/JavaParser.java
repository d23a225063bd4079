package com.sybase.central.editor;

import java.util.Set;

/**
 * Scanner for Java: keywords (with true, false and null), line, block and formal comments,
 * string and character literals with backslash escapes, numbers, operators (including
 * {@code @}) and punctuation. Unknown characters include {@code #}, the back quote and a
 * backslash outside quotes.
 */
public class JavaParser extends Parser {
    /**
     * Lower case and matched case-sensitively. true, false and null are coloured as keywords
     * although they are literals.
     */
    private static final Set<String> KEYWORDS = words(
            "abstract assert boolean break byte case catch char class const continue default do"
            + " double else enum extends final finally float for goto if implements import"
            + " instanceof int interface long native new package private protected public return"
            + " short static strictfp super switch synchronized this throw throws transient try"
            + " void volatile while true false null");
    private static final String[] LINE_COMMENTS = {"//"};

    public JavaParser() {
    }

    /** Returns a new instance; instances hold scan state and must not be shared. */
    public static Parser getInstance() {
        return new JavaParser();
    }

    protected Set<String> keywords() {
        return KEYWORDS;
    }

    protected String[] lineCommentStarts() {
        return LINE_COMMENTS;
    }

    protected boolean hasBlockComments() {
        return true;
    }

    protected boolean hasFormalComments() {
        return true;
    }

    protected int stringKind(char c) {
        // Character literals come back as STRING too, so both quotes share one colour.
        return c == '"' || c == '\'' ? STRING : -1;
    }

    protected boolean backslashEscapes() {
        return true;
    }

    protected boolean isWordStart(char c) {
        // Java identifier rules, so '$' and '_' start and continue words.
        return Character.isJavaIdentifierStart(c);
    }

    protected boolean isWordPart(char c) {
        return Character.isJavaIdentifierPart(c);
    }

    protected boolean isOperatorChar(char c) {
        // '@' has no longer form, so an annotation scans as OPERATOR '@' and then a word.
        return c == '@' || super.isOperatorChar(c);
    }
}
