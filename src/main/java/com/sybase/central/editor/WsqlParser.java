package com.sybase.central.editor;

import java.util.Set;

/**
 * Scanner for SQL: keywords in any case, {@code --} and {@code //} line comments, block
 * comments (a slash-star-star comment is an ordinary COMMENT), {@code '...'} strings with
 * {@code ''} for a quote, {@code "..."} quoted identifiers as TEXT (OPEN_STRING when not closed
 * on their line), numbers, operators and punctuation. Identifiers may contain letters, digits,
 * {@code _ $ # @}. The back quote and the backslash are unknown characters.
 */
public class WsqlParser extends Parser {
    /**
     * All entries are lower case; isCaseSensitive() returns false for this scanner, so keywords
     * are found in any case.
     */
    private static final Set<String> KEYWORDS = words(
            "select from where insert into values update set delete create table drop alter"
            + " index view procedure function trigger begin end if then else elseif while loop"
            + " return returns declare as and or not null is in like between exists join inner"
            + " outer left right full cross natural on using group by order asc desc having"
            + " union intersect except all distinct top limit case when primary key foreign"
            + " references default check unique constraint cascade restrict add column modify"
            + " rename truncate commit rollback savepoint transaction call execute exec grant"
            + " revoke with to of for cursor open close fetch leave iterate signal resignal"
            + " exception raiserror message print go temporary global local out inout"
            + " integer int smallint bigint tinyint decimal numeric float double real char"
            + " varchar long binary varbinary bit date time timestamp true false unknown");
    /**
     * Both markers start a comment that runs to the end of the line.
     */
    private static final String[] LINE_COMMENTS = {"--", "//"};

    public WsqlParser() {
    }

    /** Returns a new instance; instances hold scan state and must not be shared. */
    public static Parser getInstance() {
        // A new scanner on every call, since each one holds its own scan state.
        return new WsqlParser();
    }

    protected Set<String> keywords() {
        return KEYWORDS;
    }

    protected boolean isCaseSensitive() {
        return false;
    }

    protected String[] lineCommentStarts() {
        return LINE_COMMENTS;
    }

    protected boolean hasBlockComments() {
        return true;
    }

    protected int stringKind(char c) {
        // A single quote opens a STRING, a double quote a quoted identifier scanned as TEXT; -1
        // means c opens neither.
        return c == '\'' ? STRING : c == '"' ? TEXT : -1;
    }

    protected boolean isWordStart(char c) {
        // Digits are left out, so a word never begins with one; isWordPart admits them after the
        // first character.
        return Character.isLetter(c) || "_$#@".indexOf(c) >= 0;
    }

    protected boolean isWordPart(char c) {
        return Character.isLetterOrDigit(c) || "_$#@".indexOf(c) >= 0;
    }
}
