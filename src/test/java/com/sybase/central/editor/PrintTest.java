/*
 * Tests SCEditorPrinter without a print job: the static expansion of header codes by formatHeader,
 * the page count getPageCount gives for a page format, and print() drawing pages into white images
 * that are then searched for dark pixels. setUp fixes the print font size at 10 and empties the
 * footer, so page capacity depends only on the font's line height and on whether a header is set;
 * tearDown clears the header and puts the font size back.
 */
package com.sybase.central.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.text.PlainDocument;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Checks SCEditorPrinter's header codes, its pagination and what it draws on a page. Pages are
 * drawn into images; no print job is started.
 */
public class PrintTest {
    /** Letter with 1-inch margins: 468 x 648 points imageable, starting at (72, 72). */
    private final PageFormat format = new PageFormat();
    /**
     * Print font size before the test, put back by tearDown.
     */
    private int savedFontSize;

    @Before
    public void setUp() {
        savedFontSize = SCEditorProperties.getPrintFontSize();
        SCEditorProperties.setPrintFontSize(10);
        SCEditorProperties.setPrintFooter("");
    }

    @After
    public void tearDown() {
        SCEditorProperties.setPrintHeader("");
        SCEditorProperties.setPrintFontSize(savedFontSize);
    }

    @Test
    public void headerCodesExpandIntoLeftCentreAndRightParts() {
        // Fixed instants, so the expected strings do not follow the clock; they are formatted with
        // the default locale's short date and time styles.
        long fileTime = 1000000000000L;
        long now = 1700000000000L;
        String fileDate = DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(fileTime));
        String nowTime = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(now));
        String nowDate = DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(now));

        // &L, &C and &R start the left, centre and right parts; &F is the file name, &P the page,
        // &p the page count and &D the date of now.
        assertArrayEquals(new String[] {"File a.sql", "Page 2 of 5", nowDate},
            SCEditorPrinter.formatHeader("&LFile &F&CPage &P of &p&R&D", "a.sql", 2, 5, fileTime, now));
        // Text before any alignment code is centred; unknown codes and a trailing & stay as typed.
        assertArrayEquals(new String[] {"", "Plain 3 &X &", ""},
            SCEditorPrinter.formatHeader("Plain &P &X &", "a.sql", 3, 5, fileTime, now));
        // &d gives the file's date and &T the time of now.
        assertArrayEquals(new String[] {"", "", fileDate + " " + nowTime},
            SCEditorPrinter.formatHeader("&R&d &T", "a.sql", 1, 1, fileTime, now));
    }

    @Test
    public void pagesHoldTheImageableHeightLessHeaderAndFooterLines() {
        // Lines of this font that fit in the 648-point imageable height; a line height of 12 would
        // give 54.
        int perPage = (int) Math.floor(648 / lineHeight());
        PlainDocument full = document(perPage);

        // No header and an empty footer: a page-full of lines needs one page, and an empty
        // document still gives one.
        assertEquals(1, new SCEditorPrinter(full, 4, null, null).getPageCount(format));
        assertEquals(1, new SCEditorPrinter(document(0), 4, null, null).getPageCount(format));
        SCEditorProperties.setPrintHeader("  ");  // blank: no line reserved
        assertEquals(1, new SCEditorPrinter(full, 4, null, null).getPageCount(format));

        SCEditorProperties.setPrintHeader("&CPage &P");
        // A header takes one line, so the same lines spill onto a second page.
        assertEquals(2, new SCEditorPrinter(full, 4, null, null).getPageCount(format));
        // Ceiling of 130 / (perPage - 1) in integer arithmetic; with perPage 54, (130 + 52) / 53 =
        // 3 pages.
        int expected = (130 + perPage - 2) / (perPage - 1);
        assertEquals(expected, new SCEditorPrinter(document(130), 4, null, null).getPageCount(format));
    }

    @Test
    public void headerIsDrawnInTheTopLineOnlyWhenSet() {
        SCEditorProperties.setPrintHeader("&RPage &P of &p");
        SCEditorPrinter printer = new SCEditorPrinter(document(130), 4, "missing.sql", null);
        int count = printer.getPageCount(format);
        BufferedImage page = blankPage();
        // The last page exists; the index equal to the count is past the end.
        assertEquals(Printable.PAGE_EXISTS, printer.print(page.createGraphics(), format, count - 1));
        assertEquals(Printable.NO_SUCH_PAGE, printer.print(blankPage().createGraphics(), format, count));
        // Right-aligned header: ink in the top line between the page centre (306) and the right
        // margin (540).
        assertTrue(hasDarkPixel(page, 306, 540, 72, 72 + (int) lineHeight()));

        SCEditorProperties.setPrintHeader("");
        printer = new SCEditorPrinter(document(130), 4, "missing.sql", null);
        page = blankPage();
        assertEquals(Printable.PAGE_EXISTS, printer.print(page.createGraphics(), format, 0));
        // The first text line ("Line 1") now takes the top line, but stays in the left half.
        assertTrue(hasDarkPixel(page, 72, 306, 72, 72 + (int) lineHeight()));
        assertFalse(hasDarkPixel(page, 306, 540, 72, 72 + (int) lineHeight()));
    }

    /** A document of numbered lines, each ended by a newline. */
    private static PlainDocument document(int lines) {
        // document(2) holds "Line\t1\nLine\t2\n".
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= lines; i++)
            text.append("Line\t").append(i).append('\n');
        PlainDocument document = new PlainDocument();
        try {
            document.insertString(0, text.toString(), null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return document;
    }

    private static float lineHeight() {
        Font font = new Font(SCEditorProperties.getFont(), Font.PLAIN, SCEditorProperties.getPrintFontSize());
        // Identity transform, antialiasing off, fractional metrics on; the height covers ascent,
        // descent and leading.
        return font.getLineMetrics("Xg", new FontRenderContext(null, false, true)).getHeight();
    }

    private static BufferedImage blankPage() {
        // 612 x 792 pixels, one per point of a letter page, painted white so any drawing shows as
        // dark.
        BufferedImage image = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 612, 792);
        g.dispose();
        return image;
    }

    private static boolean hasDarkPixel(BufferedImage image, int x0, int x1, int y0, int y1) {
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                Color c = new Color(image.getRGB(x, y));
                // Dark means an RGB sum under 384, an average under 128; x1 and y1 are exclusive
                // bounds.
                if (c.getRed() + c.getGreen() + c.getBlue() < 384)
                    return true;
            }
        }
        return false;
    }
}
