package com.sybase.central.editor;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Base class of the syntax colouring scanners: a small hand-written scanner that splits the
 * text of a reader into tokens. Subclasses supply the rules of one language through the
 * protected hooks (keywords, comment forms, string quotes, word characters, operator and
 * punctuation characters).
 * <p>
 * At each position the rules are tried in this order: line comment, block comment, string,
 * number, word, operator, punctuation. A character that starts none of them is unknown:
 * {@link #getNextToken()} throws {@link TokenMgrError} without consuming it, and the caller may
 * skip it with {@link #readChar()}.
 * <p>
 * An instance holds scan state, so each document needs its own instance.
 */
public abstract class Parser {
    /** End of input; the image is empty. */
    public static final int EOF = 0;
    public static final int KEYWORD = 1;
    /** A line comment, or a slash-star block comment (one token even across lines). */
    public static final int COMMENT = 2;
    /** A documentation comment: a block comment opened by slash-star-star. */
    public static final int FORMAL_COMMENT = 3;
    public static final int NUMBER = 4;
    /** A terminated string or character literal. */
    public static final int STRING = 5;
    /** An unterminated string; it runs to the end of its line, not including the line break. */
    public static final int OPEN_STRING = 6;
    public static final int OPERATOR = 7;
    public static final int PUNCTUATION = 8;
    /** Identifiers and other words. */
    public static final int TEXT = 9;

    private static final String OPERATOR_CHARS = "+-*/=<>!&|^%~?:";
    private static final String PUNCTUATION_CHARS = "(){}[];,.";
    /**
     * Only substrings of 2 to 4 characters are tried, so a longer entry would never match.
     */
    private static final Set<String> LONG_OPERATORS = words(
            ">>>= <<= >>= >>> == != <= >= <> && || ++ -- += -= *= /= %= &= |= ^= << >> -> ::");
    private static final String[] NO_LINE_COMMENTS = {};

    private String text = "";
    private int pos;
    /**
     * Before the first token, the current token is an empty EOF at offset 0 ending at -1.
     */
    private Token token = new Token(EOF, "", 0, -1);

    /** Reads the whole reader and restarts scanning at its offset 0. */
    public void ReInit(Reader reader) {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];
        try {
            // Reads to the end of input; the reader is left open.
            for (int n; (n = reader.read(buf)) != -1; ) {
                sb.append(buf, 0, n);
            }
        } catch (IOException e) {
            // Unchecked, so the method needs no throws clause. The old text and position stay as
            // they were.
            throw new UncheckedIOException(e);
        }
        text = sb.toString();
        pos = 0;
        token = new Token(EOF, "", 0, -1);
    }

    /**
     * Skips white space and returns the next token; at the end of input returns an EOF token
     * (again on every further call).
     *
     * @throws TokenMgrError at a character no rule accepts; the character is not consumed
     */
    public Token getNextToken() {
        int len = text.length();
        // isWhite also skips no-break spaces, which Character.isWhitespace alone does not.
        while (pos < len && isWhite(text.charAt(pos))) {
            pos++;
        }
        if (pos >= len) {
            // The EOF token starts at the length and ends one before it, so it is empty; for "ab"
            // it is (2, 1).
            return token = new Token(EOF, "", len, len - 1);
        }
        char c = text.charAt(pos);
        int kind;
        int end; // exclusive
        // Line comments are tried before block comments and operators, so '//' never scans as two
        // slashes.
        if (startsLineComment()) {
            kind = COMMENT;
            end = pos;
            while (end < len && !isLineBreak(text.charAt(end))) {
                end++;
            }
        } else if (hasBlockComments() && text.startsWith("/*", pos)) {
            int close = text.indexOf("*/", pos + 2);
            end = close < 0 ? len : close + 2;
            kind = hasFormalComments() && text.startsWith("/**", pos) && !text.startsWith("/**/", pos)
                    ? FORMAL_COMMENT : COMMENT;
        } else if ((kind = stringKind(c)) >= 0) {
            end = scanString(c);
            // The end is at least pos + 1, so a negative value always marks an unclosed string.
            if (end < 0) {
                end = -end;
                kind = OPEN_STRING;
            }
        } else if (isDigit(c) || (c == '.' && isDigit(at(pos + 1)))) {
            kind = NUMBER;
            end = scanNumber();
        } else if (isWordStart(c)) {
            end = pos + 1;
            while (end < len && isWordPart(text.charAt(end))) {
                end++;
            }
            kind = isKeyword(text.substring(pos, end)) ? KEYWORD : TEXT;
        } else if (isOperatorChar(c)) {
            kind = OPERATOR;
            end = pos + 1;
            // Longest match first: 'a>>>=b' gives one OPERATOR '>>>=', not '>>>' or '>>'. Single
            // characters need no table entry.
            for (int n = 4; n > 1; n--) {
                if (pos + n <= len && LONG_OPERATORS.contains(text.substring(pos, pos + n))) {
                    end = pos + n;
                    break;
                }
            }
        } else if (isPunctuationChar(c)) {
            kind = PUNCTUATION;
            end = pos + 1;
        } else {
            // Thrown before pos moves, so calling again fails the same way until readChar skips
            // the character.
            throw new TokenMgrError("Unknown character '" + c + "' (\\u"
                    + String.format("%04x", (int) c) + ") at offset " + pos);
        }
        token = new Token(kind, text.substring(pos, end), pos, end - 1);
        pos = end;
        return token;
    }

    /**
     * Returns the token {@code index} places from the current one: 0 is the token last returned
     * by {@link #getNextToken()}, larger values look ahead without moving the scanner.
     */
    public Token getToken(int index) {
        if (index < 0) {
            throw new IllegalArgumentException("index " + index);
        }
        // Look-ahead runs the real scanner, so state is restored in finally, even when a
        // TokenMgrError escapes.
        int savedPos = pos;
        Token saved = token;
        try {
            Token t = token;
            for (int i = 0; i < index; i++) {
                t = getNextToken();
            }
            return t;
        } finally {
            pos = savedPos;
            token = saved;
        }
    }

    /** Offset of the current token's first character, relative to the start of the reader. */
    public int getBeginOffset() {
        return token.beginOffset;
    }

    /** Offset of the current token's last character (inclusive). */
    public int getEndOffset() {
        return token.endOffset;
    }

    /**
     * Consumes one character, e.g. to skip one that {@link #getNextToken()} rejected.
     *
     * @throws IOException at the end of input
     */
    public char readChar() throws IOException {
        if (pos >= text.length()) {
            throw new IOException("End of input");
        }
        return text.charAt(pos++);
    }

    // ---- language hooks ----

    /** The keywords; lower case when the language is not case sensitive. */
    protected Set<String> keywords() {
        return Collections.emptySet();
    }

    /** Whether keywords must match in case. */
    protected boolean isCaseSensitive() {
        return true;
    }

    protected boolean isKeyword(String word) {
        // Locale.ROOT keeps case folding independent of the default locale, such as Turkish
        // dotless i.
        return keywords().contains(isCaseSensitive() ? word : word.toLowerCase(Locale.ROOT));
    }

    /** The strings that start a comment running to the end of the line. */
    protected String[] lineCommentStarts() {
        return NO_LINE_COMMENTS;
    }

    /** Whether slash-star block comments exist (an unterminated one runs to end of input). */
    protected boolean hasBlockComments() {
        return false;
    }

    /** Whether a slash-star-star comment is a FORMAL_COMMENT rather than a COMMENT. */
    protected boolean hasFormalComments() {
        return false;
    }

    /**
     * The kind of a token quoted by {@code c} (normally STRING), or -1 if {@code c} is not a
     * quote.
     */
    protected int stringKind(char c) {
        return -1;
    }

    /**
     * True if a backslash escapes the next character inside quotes (Java); false if a doubled
     * quote stands for one quote (SQL).
     */
    protected boolean backslashEscapes() {
        return false;
    }

    protected boolean isWordStart(char c) {
        return Character.isLetter(c) || c == '_';
    }

    protected boolean isWordPart(char c) {
        return Character.isLetterOrDigit(c) || c == '_';
    }

    /** Characters that start an OPERATOR token. */
    protected boolean isOperatorChar(char c) {
        return OPERATOR_CHARS.indexOf(c) >= 0;
    }

    /** Characters that are a PUNCTUATION token on their own. */
    protected boolean isPunctuationChar(char c) {
        return PUNCTUATION_CHARS.indexOf(c) >= 0;
    }

    /** A set of the words in a space separated list. */
    protected static Set<String> words(String list) {
        // Trimmed first, because split would give an empty first word for a leading space.
        return Collections.unmodifiableSet(new HashSet<>(Arrays.asList(list.trim().split("\\s+"))));
    }

    // ---- scanning helpers ----

    /** The character at {@code i}, or 0 past the end. */
    private char at(int i) {
        // 0 is no digit, quote or line break, so every scan stops at the end.
        return i < text.length() ? text.charAt(i) : 0;
    }

    private static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    private static boolean isHexDigit(char c) {
        return isDigit(c) || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
    }

    private static boolean isLineBreak(char c) {
        return c == '\n' || c == '\r';
    }

    private static boolean isWhite(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    private boolean startsLineComment() {
        for (String start : lineCommentStarts()) {
            if (text.startsWith(start, pos)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans a string opened by {@code quote} at {@code pos}. Returns its exclusive end, or the
     * negated end of the line if the string is not closed on its line.
     */
    private int scanString(char quote) {
        int i = pos + 1;
        while (true) {
            char c = at(i);
            if (i >= text.length() || isLineBreak(c)) {
                return -i;
            }
            i++;
            if (c == '\\' && backslashEscapes()) {
                // A backslash escapes anything but a line break, so a string ending in a backslash
                // stays open.
                if (i < text.length() && !isLineBreak(at(i))) {
                    i++;
                }
            } else if (c == quote) {
                // In doubled-quote mode, 'it''s' is one string: a quote followed by another quote
                // continues it.
                if (backslashEscapes() || at(i) != quote) {
                    return i;
                }
                i++; // doubled quote
            }
        }
    }

    /**
     * Scans a number at {@code pos}: hex/binary 0x../0b.., or digits with an optional fraction
     * and exponent; then an optional L/F/D suffix. Underscores may separate digits.
     */
    private int scanNumber() {
        int i = pos;
        // '0x' needs a hex digit after it; '0x' alone scans as NUMBER '0' then the word 'x'.
        if (at(i) == '0' && "xXbB".indexOf(at(i + 1)) >= 0 && isHexDigit(at(i + 2))) {
            i += 2;
            while (isHexDigit(at(i)) || at(i) == '_') {
                i++;
            }
        } else {
            i = digits(i);
            if (at(i) == '.' && isDigit(at(i + 1))) {
                i = digits(i + 1);
            }
            if (at(i) == 'e' || at(i) == 'E') {
                // The exponent counts only with a digit after the optional sign: '1e+' is NUMBER
                // '1', word 'e', OPERATOR '+'.
                int j = at(i + 1) == '+' || at(i + 1) == '-' ? i + 2 : i + 1;
                if (isDigit(at(j))) {
                    i = digits(j);
                }
            }
        }
        if (at(i) != 0 && "lLfFdD".indexOf(at(i)) >= 0) {
            i++;
        }
        return i;
    }

    private int digits(int i) {
        while (isDigit(at(i)) || at(i) == '_') {
            i++;
        }
        return i;
    }
}
