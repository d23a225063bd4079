/*
 * Builds SCDocuments for the java, wsql and plain languages, pulls tokens from their scanners
 * until EOF and compares each, written as kind, image and offsets, with an expected list. One test
 * narrows the scanner with setRange and checks that offsets stay absolute to the document.
 */
package com.sybase.central.editor;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Scans small documents through SCDocument's Scanner and checks kinds, images and offsets
 * (written "KIND image start-end", end exclusive).
 */
public class ScannerTest {
    /**
     * Indexed by getTokenType(), so the order must follow the token type values; EOF's image is
     * empty, which gives the double space in "EOF  85-85".
     */
    static final String[] KINDS = {"EOF", "KEYWORD", "COMMENT", "FORMAL_COMMENT",
        "NUMBER", "STRING", "OPEN_STRING", "OPERATOR", "PUNCTUATION", "TEXT"};

    /**
     * parser is null in every test except the range test.
     */
    private static SCDocument document(String language, Parser parser, String text)
            throws Exception {
        SCDocument doc = new SCDocument(language, parser);
        doc.insertString(0, text, null);
        return doc;
    }

    /** Scans up to and including the EOF token. */
    private static List<String> scan(SCDocument.Scanner scanner) {
        List<String> tokens = new ArrayList<>();
        do {
            scanner.getNextToken();
            tokens.add(KINDS[scanner.getTokenType()] + " " + scanner.getToken() + " "
                    + scanner.getStartOffset() + "-" + scanner.getEndOffset());
        } while (scanner.getTokenType() != Parser.EOF && tokens.size() < 100);
        return tokens;
    }

    @Test
    public void scansJava() throws Exception {
        // Covers hex and exponent numbers, line and doc comments, an escaped quote, a char literal
        // and an unclosed string that ends at its line break.
        SCDocument doc = document("java", null, "int x = 0x1F + 3.5e-2f; // hi\n"
                + "/** doc */ String s = \"a\\\"b\"; char c = 'q'; ##y\n"
                + "\"open\n}");
        assertEquals(Arrays.asList(
                "KEYWORD int 0-3", "TEXT x 4-5", "OPERATOR = 6-7", "NUMBER 0x1F 8-12",
                "OPERATOR + 13-14", "NUMBER 3.5e-2f 15-22", "PUNCTUATION ; 22-23",
                "COMMENT // hi 24-29",
                "FORMAL_COMMENT /** doc */ 30-40", "TEXT String 41-47", "TEXT s 48-49",
                "OPERATOR = 50-51", "STRING \"a\\\"b\" 52-58", "PUNCTUATION ; 58-59",
                "KEYWORD char 60-64", "TEXT c 65-66", "OPERATOR = 67-68", "STRING 'q' 69-72",
                "PUNCTUATION ; 72-73", "TEXT y 76-77", // the unknown "##" is skipped
                "OPEN_STRING \"open 78-83", "PUNCTUATION } 84-85", "EOF  85-85"),
                scan(doc.createScanner()));
    }

    @Test
    public void scansSql() throws Exception {
        // Keywords match in any case, a double-quoted name is TEXT, a doubled quote stays inside
        // its string, and a two-line block comment is one token.
        SCDocument doc = document("wsql", null, "SeLeCt a, \"My Col\" FROM t -- note\n"
                + "where s = 'it''s' /* two\n"
                + "lines */ AnD @v >= 1.5 `;");
        assertEquals(Arrays.asList(
                "KEYWORD SeLeCt 0-6", "TEXT a 7-8", "PUNCTUATION , 8-9", "TEXT \"My Col\" 10-18",
                "KEYWORD FROM 19-23", "TEXT t 24-25", "COMMENT -- note 26-33",
                "KEYWORD where 34-39", "TEXT s 40-41", "OPERATOR = 42-43",
                "STRING 'it''s' 44-51", "COMMENT /* two\nlines */ 52-67", "KEYWORD AnD 68-71",
                "TEXT @v 72-74", "OPERATOR >= 75-77", "NUMBER 1.5 78-81",
                "PUNCTUATION ; 83-84", "EOF  84-84"), // the unknown "`" is skipped
                scan(doc.createScanner()));
    }

    @Test
    public void rangeOffsetsAreAbsolute() throws Exception {
        SCDocument.Scanner scanner = document("java", JavaParser.getInstance(),
                "int a = 1; /* c */ return b;").createScanner();
        // The comment starts at document offset 11, and tokens report that rather than 0.
        scanner.setRange(11, 25);
        assertEquals(Arrays.asList("COMMENT /* c */ 11-18", "KEYWORD return 19-25", "EOF  25-25"),
                scan(scanner));
        // The same scanner is reused with a new range; the second list starts at offset 4.
        scanner.setRange(4, 9);
        assertEquals(Arrays.asList("TEXT a 4-5", "OPERATOR = 6-7", "NUMBER 1 8-9", "EOF  9-9"),
                scan(scanner));
    }

    @Test
    public void scansPlainText() throws Exception {
        // Plain text has no operators or strings: each sign is its own PUNCTUATION token, and
        // accented letters stay in one TEXT word.
        SCDocument doc = document("plain", null, "x1 += 2.5 \"q\" # \u00e9t\u00e9");
        assertEquals(Arrays.asList(
                "TEXT x1 0-2", "PUNCTUATION + 3-4", "PUNCTUATION = 4-5", "NUMBER 2.5 6-9",
                "PUNCTUATION \" 10-11", "TEXT q 11-12", "PUNCTUATION \" 12-13",
                "PUNCTUATION # 14-15", "TEXT \u00e9t\u00e9 16-19", "EOF  19-19"),
                scan(doc.createScanner()));
    }
}
