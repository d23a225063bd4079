/*
 * Tests build an SCEditor for a language and read back, through SCContext.tokenSpans, the spans of
 * one line of its SCDocument. One test checks SCDocument.getScannerStart as a block comment is
 * opened, closed and removed. Another paints the editor into an image and counts pure-blue pixels
 * under a keyword and under plain text. SCEditorProperties colours are shared state, so that test
 * restores them afterwards.
 */
package com.sybase.central.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.text.Element;

import org.junit.Test;

/**
 * Checks the token spans SCContext's views paint, the comment marks they keep up to date, and
 * the colour they paint a keyword in.
 */
public class SyntaxViewTest {

    private static SCEditor editor(String language, String text) {
        SCEditor editor = new SCEditor();
        editor.setEditorType(language);
        editor.setText(text);
        return editor;
    }

    /** The spans painted for line {@code index}, written "KIND text". */
    private static List<String> lineSpans(SCEditor editor, int index) throws Exception {
        SCDocument doc = (SCDocument) editor.getDocument();
        Element line = doc.getDefaultRootElement().getElement(index);
        List<String> result = new ArrayList<>();
        // Each span is {start, end, kind}, with kind an index into ScannerTest.KINDS, so "int" at
        // offsets 10 to 13 with kind KEYWORD reads "KEYWORD int".
        for (int[] s : SCContext.tokenSpans(doc, line.getStartOffset(), line.getEndOffset())) {
            result.add(ScannerTest.KINDS[s[2]] + " " + doc.getText(s[0], s[1] - s[0]));
        }
        return result;
    }

    @Test
    public void spansOfOneLine() throws Exception {
        SCEditor java = editor("java", "/* a\n b */ int x = \"s\"; // c\nint y;");
        assertEquals(Arrays.asList("COMMENT  b */", "KEYWORD int", "TEXT x", "OPERATOR =",
                "STRING \"s\"", "PUNCTUATION ;", "COMMENT // c"), lineSpans(java, 1));

        SCEditor sql = editor("wsql", "SELECT 'x' -- c");
        assertEquals(Arrays.asList("KEYWORD SELECT", "STRING 'x'", "COMMENT -- c"),
                lineSpans(sql, 0));
    }

    @Test
    public void commentMarksFollowEdits() throws Exception {
        SCEditor java = editor("java", "int a;\nint b;\nint c;\n");
        SCDocument doc = (SCDocument) java.getDocument();
        int line3 = doc.getDefaultRootElement().getElement(2).getStartOffset();
        assertEquals(line3, doc.getScannerStart(line3));

        doc.insertString(0, "/*", null);
        line3 += 2;
        assertEquals(0, doc.getScannerStart(line3));
        assertEquals(Arrays.asList("COMMENT int c;\n"), lineSpans(java, 2));

        doc.insertString(line3 - 1, "*/", null); // closes the comment at the end of line 2
        line3 += 2;
        assertEquals(line3, doc.getScannerStart(line3));

        doc.remove(0, 2);
        line3 -= 2;
        assertEquals(line3, doc.getScannerStart(line3));
        assertEquals(Arrays.asList("KEYWORD int", "TEXT c", "PUNCTUATION ;"), lineSpans(java, 2));
    }

    @Test
    public void paintsKeywordInItsColour() throws Exception {
        // The colours are saved here and put back in the finally block, so other tests see the old
        // settings.
        Color keywords = SCEditorProperties.getKeywordsForeground();
        Color text = SCEditorProperties.getTextForeground();
        try {
            for (boolean wrap : new boolean[] {false, true}) {
                SCEditor java = editor("java", "int abc;");
                SCEditorProperties.setKeywordsForeground(new Color(0, 0, 255));
                SCEditorProperties.setTextForeground(Color.BLACK);
                java.setLineWrap(wrap);
                java.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 24));
                // With antialiasing off, glyph pixels are painted in exactly the set colour, which
                // the exact match in bluePixels needs.
                java.putClientProperty(RenderingHints.KEY_TEXT_ANTIALIASING,
                        RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
                java.setSize(400, 100);
                BufferedImage image = new BufferedImage(400, 100, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                java.paint(g);
                g.dispose();
                // Offsets 0 to 3 cover "int" and 4 to 7 cover "abc", so only the first area may
                // hold blue.
                assertTrue("wrap " + wrap, bluePixels(image, area(java, 0, 3)) > 0);
                assertEquals("wrap " + wrap, 0, bluePixels(image, area(java, 4, 7)));
            }
        } finally {
            SCEditorProperties.setKeywordsForeground(keywords);
            SCEditorProperties.setTextForeground(text);
        }
    }

    private static Rectangle area(SCEditor editor, int p0, int p1) throws Exception {
        Rectangle2D a = editor.modelToView2D(p0);
        Rectangle2D b = editor.modelToView2D(p1);
        // The width runs from p0's left edge to p1's left edge, and the height is that of p0's
        // line, so both offsets must lie on one line.
        return new Rectangle((int) a.getX(), (int) a.getY(), (int) (b.getX() - a.getX()),
                (int) a.getHeight());
    }

    private static int bluePixels(BufferedImage image, Rectangle r) {
        int count = 0;
        for (int x = r.x; x < r.x + r.width; x++) {
            for (int y = r.y; y < r.y + r.height; y++) {
                // The mask drops the alpha byte, so only pure blue (0, 0, 255) counts.
                if ((image.getRGB(x, y) & 0xffffff) == 0x0000ff) {
                    count++;
                }
            }
        }
        return count;
    }
}
