package com.sybase.central.editor;

import com.sybase.util.PrintJobListener;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Prints the text of an editor document as plain monospaced pages, with the header and footer
 * chosen on the print customization page.
 * <p>
 * The text, the settings and the file time are read when the printer is made and again when
 * {@link #start()} accepts a job, so edits made while the job runs do not disturb it. Lines are
 * clipped at the right edge of the imageable area, never wrapped. Pagination uses font metrics
 * from a fixed, untransformed render context, so {@link #getPageCount} and {@link #print} agree
 * whatever graphics the pages are drawn into.
 */
class SCEditorPrinter implements Printable {

    /** Render context used for every line-height measurement. */
    private static final FontRenderContext METRICS_CONTEXT = new FontRenderContext(null, false, true);

    private final Document _document;
    private final int _tabSize;
    private final String _fileName;
    private final PrintJobListener _listener;

    // Snapshot taken by snapshot().
    private List<String> _lines;
    private String _header;
    private String _footer;
    private Font _font;
    private long _fileTime;
    private long _now;

    private volatile PrinterJob _job;
    private volatile boolean _printing;
    /** Highest page number reported to the listener in the running job. */
    private int _reportedPage;

    /**
     * @param document the text to print
     * @param tabSize  columns per tab stop
     * @param fileName the file name for the job name, the header codes and the file time; may be
     *                 null for an unsaved document
     * @param listener told how the job gets on; may be null
     */
    SCEditorPrinter(Document document, int tabSize, String fileName, PrintJobListener listener) {
        _document = document;
        // A tab size of at least 1 keeps the modulo in expandTabs from dividing by zero.
        _tabSize = Math.max(1, tabSize);
        // Null becomes "", so snapshot() and the job name need no null checks.
        _fileName = fileName == null ? "" : fileName;
        _listener = listener;
        snapshot();
    }

    /**
     * Shows the print dialog and, when the user accepts it, prints on a background thread.
     *
     * @return true when a job was started; false when the user cancelled, a job is already
     *         running, or no dialog could be shown
     */
    boolean start() {
        if (_printing)
            return false;
        PrinterJob job;
        try {
            job = PrinterJob.getPrinterJob();
            job.setJobName(_fileName);
            job.setPrintable(this);
            if (!job.printDialog())
                return false;
        } catch (RuntimeException e) {
            // HeadlessException included: no dialog, no job.
            return false;
        }
        // The snapshot is read again so the job prints the text and settings as they stand now. It
        // is taken before the thread starts, so the print thread sees these fields.
        snapshot();
        _job = job;
        _reportedPage = 0;
        _printing = true;
        notifyListener(l -> l.printingStarted());
        Thread thread = new Thread(() -> {
            try {
                job.print();
            } catch (PrinterException e) {
                notifyListener(l -> l.printerException(e));
            } finally {
                // The state is cleared however the job ends (done, failed or cancelled), so
                // start() can accept a new job.
                _printing = false;
                _job = null;
                notifyListener(l -> l.printingStopped());
            }
        }, "SCEditor print: " + _fileName);
        thread.start();
        return true;
    }

    /** Cancels the running job, if any. */
    void cancel() {
        // A local copy is kept because the print thread may clear _job between the test and the
        // call.
        PrinterJob job = _job;
        if (job != null)
            job.cancel();
    }

    /** Returns true from the moment {@link #start()} accepts a job until that job has ended. */
    boolean isPrinting() {
        return _printing;
    }

    @Override
    public int print(Graphics graphics, PageFormat format, int pageIndex) {
        int pageCount = getPageCount(format);
        if (pageIndex < 0 || pageIndex >= pageCount)
            return NO_SUCH_PAGE;
        // Pages are reported only during a job started by start(), not when print() is called from
        // elsewhere.
        if (_printing && pageIndex + 1 > _reportedPage) {
            // The print system may render a page more than once; report each page once.
            _reportedPage = pageIndex + 1;
            int page = _reportedPage;
            notifyListener(l -> l.printingPage(page));
        }

        // Drawing goes into a copy, so the translate, clip, font and colour don't leak into the
        // caller's graphics.
        Graphics2D g = (Graphics2D) graphics.create();
        try {
            double width = format.getImageableWidth();
            double height = format.getImageableHeight();
            g.translate(format.getImageableX(), format.getImageableY());
            g.clip(new Rectangle2D.Double(0, 0, width, height));
            g.setFont(_font);
            g.setColor(Color.BLACK);
            FontMetrics metrics = g.getFontMetrics();
            // Line height and ascent come from the fixed render context, not from g, so the rows
            // drawn here match the pagination in getPageCount. The graphics' metrics serve only to
            // measure widths for centring and right alignment.
            LineMetrics lineMetrics = lineMetrics();
            float lineHeight = lineMetrics.getHeight();
            float ascent = lineMetrics.getAscent();

            float top = 0;
            if (hasText(_header)) {
                drawHeader(g, metrics, formatHeader(_header, _fileName, pageIndex + 1, pageCount,
                    _fileTime, _now), width, ascent);
                top = lineHeight;
            }
            int linesPerPage = getLinesPerPage(format);
            int first = pageIndex * linesPerPage;
            int last = Math.min(_lines.size(), first + linesPerPage);
            for (int i = first; i < last; i++)
                g.drawString(_lines.get(i), 0, top + (i - first) * lineHeight + ascent);
            if (hasText(_footer)) {
                drawHeader(g, metrics, formatHeader(_footer, _fileName, pageIndex + 1, pageCount,
                    _fileTime, _now), width, (float) height - lineHeight + ascent);
            }
        } finally {
            g.dispose();
        }
        return PAGE_EXISTS;
    }

    /** Returns the number of pages the text fills in the given format; at least 1. */
    int getPageCount(PageFormat format) {
        int linesPerPage = getLinesPerPage(format);
        // This rounds up: 120 lines at 50 per page give 3 pages. An empty document still gives one
        // page.
        return Math.max(1, (_lines.size() + linesPerPage - 1) / linesPerPage);
    }

    /**
     * Expands a header or footer pattern. The codes are those the print customization page
     * inserts: &amp;F file name, &amp;P page number, &amp;p page count, &amp;t / &amp;d file
     * time / date, &amp;T / &amp;D current time / date, and &amp;L / &amp;C / &amp;R which send
     * the following text to the left, centre or right part. Text before any alignment code is
     * centred. Any other "&amp;x" pair, and a trailing "&amp;", is kept as it is.
     *
     * @return the left, centre and right parts, never null
     */
    static String[] formatHeader(String pattern, String fileName, int page, int pageCount,
                                 long fileTime, long now) {
        StringBuilder[] parts = {new StringBuilder(), new StringBuilder(), new StringBuilder()};
        StringBuilder part = parts[1];
        DateFormat time = DateFormat.getTimeInstance(DateFormat.SHORT);
        DateFormat date = DateFormat.getDateInstance(DateFormat.SHORT);
        int length = pattern == null ? 0 : pattern.length();
        for (int i = 0; i < length; i++) {
            char c = pattern.charAt(i);
            // An '&' as the last character is kept literally.
            if (c != '&' || i + 1 == length) {
                part.append(c);
                continue;
            }
            char code = pattern.charAt(++i);
            switch (code) {
                case 'F': part.append(fileName == null ? "" : fileName); break;
                case 'P': part.append(page); break;
                case 'p': part.append(pageCount); break;
                case 't': part.append(time.format(new Date(fileTime))); break;
                case 'd': part.append(date.format(new Date(fileTime))); break;
                case 'T': part.append(time.format(new Date(now))); break;
                case 'D': part.append(date.format(new Date(now))); break;
                // Alignment codes only switch the target part. Returning to a part appends to what
                // it already holds.
                case 'L': part = parts[0]; break;
                case 'C': part = parts[1]; break;
                case 'R': part = parts[2]; break;
                default: part.append('&').append(code); break;
            }
        }
        return new String[] {parts[0].toString(), parts[1].toString(), parts[2].toString()};
    }

    /** Number of text lines on a page: the imageable height less the header and footer lines. */
    private int getLinesPerPage(PageFormat format) {
        float lineHeight = lineMetrics().getHeight();
        int reserved = (hasText(_header) ? 1 : 0) + (hasText(_footer) ? 1 : 0);
        // For example, a height of 720 at a line height of 14.4 gives 50 rows, or 48 with both
        // header and footer. The floor of 1 keeps a too-tall font printing one line a page and
        // keeps getPageCount from dividing by zero.
        int lines = (int) Math.floor(format.getImageableHeight() / lineHeight) - reserved;
        return Math.max(1, lines);
    }

    private LineMetrics lineMetrics() {
        return _font.getLineMetrics("Xg", METRICS_CONTEXT);
    }

    /** Draws the three parts of a header or footer on the line with the given baseline. */
    private static void drawHeader(Graphics2D g, FontMetrics metrics, String[] parts, double width,
                                   float baseline) {
        g.drawString(parts[0], 0, baseline);
        // A part wider than the area gets a negative x and is clipped.
        g.drawString(parts[1], (float) (width - metrics.stringWidth(parts[1])) / 2, baseline);
        g.drawString(parts[2], (float) (width - metrics.stringWidth(parts[2])), baseline);
    }

    private static boolean hasText(String pattern) {
        // A whitespace-only pattern counts as absent, so no line is reserved for it.
        return pattern != null && !pattern.trim().isEmpty();
    }

    /** Reads the document lines, the print settings and the times used by the header codes. */
    private void snapshot() {
        String[] text = {""};
        Runnable read = () -> {
            try {
                text[0] = _document.getText(0, _document.getLength());
            } catch (BadLocationException e) {
                text[0] = "";
            }
        };
        // render reads under the document's read lock, so no edit can change the text mid-read.
        if (_document instanceof AbstractDocument)
            ((AbstractDocument) _document).render(read);
        else
            read.run();
        List<String> lines = new ArrayList<>();
        // The limit -1 keeps trailing empty strings. "a\nb\n" splits to "a", "b", "", and the loop
        // below drops that last "".
        for (String line : text[0].split("\n", -1))
            lines.add(expandTabs(line));
        // A final newline ends the last line rather than starting an empty one.
        if (lines.size() > 1 && lines.get(lines.size() - 1).isEmpty())
            lines.remove(lines.size() - 1);
        _lines = lines;
        _header = SCEditorProperties.getPrintHeader();
        _footer = SCEditorProperties.getPrintFooter();
        _font = new Font(SCEditorProperties.getFont(), Font.PLAIN,
            Math.max(1, SCEditorProperties.getPrintFontSize()));
        _now = System.currentTimeMillis();
        // lastModified gives 0 for a missing or unreadable file, and the current time then stands
        // in for the &t and &d codes.
        long modified = _fileName.isEmpty() ? 0 : new File(_fileName).lastModified();
        _fileTime = modified > 0 ? modified : _now;
    }

    /** Replaces tabs by spaces up to the next tab stop and drops carriage returns. */
    private String expandTabs(String line) {
        if (line.indexOf('\t') < 0 && line.indexOf('\r') < 0)
            return line;
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '\t') {
                // A tab always adds at least one space. With a tab size of 4, "ab\t" becomes "ab"
                // plus 2 spaces, and a tab at column 4 adds 4.
                do {
                    result.append(' ');
                } while (result.length() % _tabSize != 0);
            } else if (c != '\r') {
                result.append(c);
            }
        }
        return result.toString();
    }

    private interface Notice {
        void tell(PrintJobListener listener);
    }

    /** Tells the listener, if any, on the event dispatch thread. */
    private void notifyListener(Notice notice) {
        if (_listener != null)
            SwingUtilities.invokeLater(() -> notice.tell(_listener));
    }
}
