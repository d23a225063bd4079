package com.sybase.central.editor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.PlainView;
import javax.swing.text.Position;
import javax.swing.text.Segment;
import javax.swing.text.TabExpander;
import javax.swing.text.Utilities;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.WrappedPlainView;

/**
 * The view factory of the editor: builds the views that paint the document with syntax colouring.
 * <p>
 * Each token is painted in the foreground, font style and (when it differs from the text
 * background) background of its category, read from {@link SCEditorProperties} at paint time;
 * text between tokens uses the Text category. Selected text keeps the host's selection colour.
 * <p>
 * Painting a line scans from {@link SCDocument#getScannerStart(int)}, so a block comment opened on
 * an earlier line is coloured on every line it spans. To make that work, the lines that continue
 * a block comment carry {@link SCDocument#CommentAttribute}; the marks are brought up to date
 * inside every document change, while the change holds the document's write lock.
 */
class SCContext implements ViewFactory {

    /** Document property under which a document's {@link Tracker} is kept. */
    private static final Object TRACKER_KEY = new Object();

    private final SCEditor _editor;

    SCContext(SCEditor editor) {
        _editor = editor;
    }

    /** Returns a wrapping view when the editor wraps lines, otherwise a plain one. */
    public View create(Element elem) {
        if (elem.getDocument() instanceof SCDocument) {
            // The tracker is registered before any view exists, so its listener sees the first
            // change.
            tracker((SCDocument) elem.getDocument());
        }
        // With no editor, the view is always the plain one.
        if (_editor != null && _editor.getLineWrap()) {
            return new WrappedSyntaxView(elem, _editor.getWrapStyleWord());
        }
        return new SyntaxView(elem);
    }

    /**
     * Returns {startOffset, endOffset (exclusive), kind} for each token overlapping [start, end),
     * clipped to that range, scanning from {@code doc.getScannerStart(start)}. Text between the
     * spans is white space or skipped characters. The painting code uses this.
     */
    static List<int[]> tokenSpans(SCDocument doc, int start, int end) {
        return tracker(doc).spans(start, end);
    }

    /** The foreground setting of a token kind; the Text setting for unknown kinds. */
    static Color foreground(int kind) {
        return switch (kind) {
            case Parser.KEYWORD -> SCEditorProperties.getKeywordsForeground();
            case Parser.COMMENT -> SCEditorProperties.getCommentForeground();
            case Parser.FORMAL_COMMENT -> SCEditorProperties.getFormalCommentForeground();
            case Parser.NUMBER -> SCEditorProperties.getNumberForeground();
            case Parser.STRING -> SCEditorProperties.getStringForeground();
            case Parser.OPEN_STRING -> SCEditorProperties.getOpenStringForeground();
            case Parser.OPERATOR -> SCEditorProperties.getOperatorsForeground();
            case Parser.PUNCTUATION -> SCEditorProperties.getPunctuationForeground();
            default -> SCEditorProperties.getTextForeground();
        };
    }

    /** The background setting of a token kind. */
    static Color background(int kind) {
        return switch (kind) {
            case Parser.KEYWORD -> SCEditorProperties.getKeywordsBackground();
            case Parser.COMMENT -> SCEditorProperties.getCommentBackground();
            case Parser.FORMAL_COMMENT -> SCEditorProperties.getFormalCommentBackground();
            case Parser.NUMBER -> SCEditorProperties.getNumberBackground();
            case Parser.STRING -> SCEditorProperties.getStringBackground();
            case Parser.OPEN_STRING -> SCEditorProperties.getOpenStringBackground();
            case Parser.OPERATOR -> SCEditorProperties.getOperatorsBackground();
            case Parser.PUNCTUATION -> SCEditorProperties.getPunctuationBackground();
            default -> SCEditorProperties.getTextBackground();
        };
    }

    /** The font style (Font.PLAIN, BOLD, ITALIC or BOLD|ITALIC) of a token kind. */
    static int style(int kind) {
        int style = switch (kind) {
            case Parser.KEYWORD -> SCEditorProperties.getKeywordsStyle();
            case Parser.COMMENT -> SCEditorProperties.getCommentStyle();
            case Parser.FORMAL_COMMENT -> SCEditorProperties.getFormalCommentStyle();
            case Parser.NUMBER -> SCEditorProperties.getNumberStyle();
            case Parser.STRING -> SCEditorProperties.getStringStyle();
            case Parser.OPEN_STRING -> SCEditorProperties.getOpenStringStyle();
            case Parser.OPERATOR -> SCEditorProperties.getOperatorsStyle();
            case Parser.PUNCTUATION -> SCEditorProperties.getPunctuationStyle();
            default -> SCEditorProperties.getTextStyle();
        };
        // Keeps only the bold and italic bits, so any other bits in a stored style never reach
        // deriveFont.
        return style & (Font.BOLD | Font.ITALIC);
    }

    /** The document's tracker, created (and registered as a listener) on first use. */
    private static Tracker tracker(SCDocument doc) {
        // Locking the property table ensures that two views created together share one tracker and
        // add one listener.
        synchronized (doc.getDocumentProperties()) {
            Tracker t = (Tracker) doc.getProperty(TRACKER_KEY);
            if (t == null) {
                t = new Tracker(doc);
                doc.putProperty(TRACKER_KEY, t);
                doc.addDocumentListener(t);
            }
            return t;
        }
    }

    /** The end of line {@code index} (after its line break), at most the document length. */
    private static int lineEnd(Document doc, int index) {
        // The last line's end offset is one past the length (the document's implied final
        // newline), hence the cap; for "ab", 3 becomes 2.
        return Math.min(doc.getLength(), doc.getDefaultRootElement().getElement(index).getEndOffset());
    }

    /**
     * Per-document state: the document's scanner, the last scan (reused while painting the lines
     * of one long comment) and the upkeep of the comment marks.
     * <p>
     * Marks are only trusted once they were computed over the whole document, i.e. when the
     * tracker was created on an empty document or after the first change it saw; until then
     * scans start at offset 0. Views and this listener both call {@link #update}, which does the
     * work once per event.
     */
    private static final class Tracker implements DocumentListener {
        private final SCDocument _doc;
        private SCDocument.Scanner _scanner;
        private String _language;
        private Parser _parser;
        private boolean _marked;
        private DocumentEvent _lastEvent;
        private int _lastLength;
        private boolean _lastResult;
        private int _cacheFrom = -1;
        private int _cacheTo;
        private List<int[]> _cache = new ArrayList<>();

        Tracker(SCDocument doc) {
            _doc = doc;
            checkLanguage();
        }

        /**
         * Makes a new scanner when the document's language changed (the editor can switch it on
         * a loaded document); the comment marks must then be computed again.
         */
        private void checkLanguage() {
            // Parser is compared by identity, so installing a new parser instance for the same
            // language also resets.
            if (_scanner == null || !Objects.equals(_language, _doc._language)
                    || _parser != _doc._parser) {
                _language = _doc._language;
                _parser = _doc._parser;
                _scanner = _doc.createScanner();
                // An empty document has no comment lines, so its marks hold at once; otherwise
                // they wait for the first update to cover the whole document.
                _marked = _doc.getLength() == 0;
                _cacheFrom = -1;
            }
        }

        synchronized List<int[]> spans(int start, int end) {
            checkLanguage();
            List<int[]> out = new ArrayList<>();
            start = Math.max(0, start);
            end = Math.min(end, _doc.getLength());
            if (start >= end) {
                return out;
            }
            Element root = _doc.getDefaultRootElement();
            // Until the marks hold, getScannerStart cannot be relied on, so scanning starts at the
            // top.
            int from = _marked ? _doc.getScannerStart(start) : 0;
            // Scan to the end of the last line so a token cut by the range keeps its kind.
            int need = lineEnd(_doc, root.getElementIndex(end - 1));
            // The last scan is reused while it starts at the same point and reaches far enough, as
            // when painting the lines of one long comment in turn.
            if (from != _cacheFrom || need > _cacheTo) {
                // When the scan starts far back, scan ahead as far again for the lines below.
                int to = lineEnd(_doc, root.getElementIndex(Math.min(_doc.getLength(),
                        need + (start - from))));
                _cache = new ArrayList<>();
                _scanner.setRange(from, to);
                int last = from;
                while (true) {
                    _scanner.getNextToken();
                    int kind = _scanner.getTokenType();
                    int te = _scanner.getEndOffset();
                    // A token that does not move past the last one ends the scan, so a stuck
                    // scanner cannot loop forever.
                    if (kind == Parser.EOF || te <= last) {
                        break;
                    }
                    _cache.add(new int[] {_scanner.getStartOffset(), te, kind});
                    last = te;
                }
                _cacheFrom = from;
                _cacheTo = to;
            }
            int lo = 0;
            int hi = _cache.size();
            // Cached tokens are sorted and do not overlap, because each one ends after the one
            // before; that makes this search valid.
            while (lo < hi) { // first token ending after start
                int mid = (lo + hi) >>> 1;
                if (_cache.get(mid)[1] <= start) {
                    lo = mid + 1;
                } else {
                    hi = mid;
                }
            }
            for (int i = lo; i < _cache.size() && _cache.get(i)[0] < end; i++) {
                int[] t = _cache.get(i);
                out.add(new int[] {Math.max(t[0], start), Math.min(t[1], end), t[2]});
            }
            return out;
        }

        /**
         * Brings the comment marks up to date after {@code e}; must run inside the change (write
         * lock held). Returns true if lines after the changed ones changed their mark or lie in a
         * comment that reaches into the changed lines, i.e. they may need repainting.
         */
        synchronized boolean update(DocumentEvent e) {
            // The listener and every view call this for the same event; the work runs once, and
            // the length must also match before the earlier result is reused.
            if (e == _lastEvent && _doc.getLength() == _lastLength) {
                return _lastResult;
            }
            checkLanguage();
            _cacheFrom = -1;
            Element root = _doc.getDefaultRootElement();
            DocumentEvent.ElementChange change = e.getChange(root);
            // A change is reported only when lines were added or removed; its index is the first
            // replaced line.
            int first = change != null ? change.getIndex() : root.getElementIndex(e.getOffset());
            boolean insert = e.getType() == DocumentEvent.EventType.INSERT;
            // After an insert, the inserted text's end lies in the last touched line; after a
            // remove, that text is gone.
            int last = root.getElementIndex(e.getOffset() + (insert ? e.getLength() : 0));
            if (change != null) {
                last = Math.max(last, first + change.getChildrenAdded().length - 1);
            }
            // Replaced line elements lost their marks; the line before them kept its own.
            int pos = 0;
            if (!_marked) {
                // The first update on unmarked lines marks every line, scanning from offset 0.
                last = root.getElementCount() - 1;
            } else if (first > 0) {
                // The previous line's scanner start lies outside any comment, which mark requires,
                // and a comment opened there may reach into the changed lines.
                pos = _doc.getScannerStart(root.getElement(first - 1).getStartOffset());
            }
            _marked = true;
            _lastResult = mark(pos, last);
            _lastEvent = e;
            _lastLength = _doc.getLength();
            return _lastResult;
        }

        /**
         * Rescans from {@code pos} (outside any comment) through line {@code lastChanged}, then
         * on until a line boundary outside comments whose line kept its mark: from there on the
         * old marks still hold.
         */
        private boolean mark(int pos, int lastChanged) {
            Element root = _doc.getDefaultRootElement();
            int count = root.getElementCount();
            int len = _doc.getLength();
            // The line holding pos is already decided; marking begins with the line after it.
            int line = root.getElementIndex(pos) + 1; // first line not yet decided
            int end = lineEnd(_doc, lastChanged);
            boolean later = false;
            while (true) {
                _scanner.setRange(pos, end);
                int restart = -1;
                int prev = pos;
                while (true) {
                    String image = _scanner.getNextToken();
                    int ts = _scanner.getStartOffset();
                    int te = _scanner.getEndOffset();
                    if (_scanner.getTokenType() == Parser.EOF || te <= prev) {
                        break;
                    }
                    prev = te;
                    if (!image.startsWith("/*")) {
                        continue;
                    }
                    boolean open = image.length() < 4 || !image.endsWith("*/");
                    // An open comment that reaches the range end may only be cut by the range.
                    // Only at the document end is it truly unterminated.
                    if (open && te >= end && end < len) {
                        restart = ts; // runs past the range: rescan it with more text
                        break;
                    }
                    // An unterminated comment covers every remaining line.
                    int cover = open ? len + 1 : te; // lines starting before this are covered
                    for (; line < count && start(root, line) < cover; line++) {
                        // A line starting exactly at the comment's start does not continue a
                        // comment; only lines starting after ts do.
                        boolean inside = start(root, line) > ts;
                        // Lines after the change that lie inside a comment count even if their
                        // mark is unchanged, since the comment's extent may have moved.
                        later |= (setMark(root.getElement(line), inside) || inside)
                                && line > lastChanged;
                    }
                }
                int limit = restart >= 0 ? restart : end;
                boolean boundaryChanged = false;
                // Lines up to limit that are not inside a comment lose any mark; boundaryChanged
                // keeps only the result for the last such line.
                for (; line < count && start(root, line) <= limit; line++) {
                    boundaryChanged = setMark(root.getElement(line), false);
                    later |= boundaryChanged && line > lastChanged;
                }
                if (restart >= 0) {
                    pos = restart;
                } else if (end >= len || !boundaryChanged) {
                    return later;
                } else {
                    pos = end; // the line at end left a comment: its followers may too
                }
                // The range grows by at least 4096 characters, or by as much as was already
                // rescanned: end 20000 with restart 0 gives 40000, so a long comment needs few
                // passes.
                int target = Math.min(len, end + Math.max(4096, end - pos));
                end = lineEnd(_doc, root.getElementIndex(target));
            }
        }

        private static int start(Element root, int line) {
            return root.getElement(line).getStartOffset();
        }

        /** Sets or clears the comment mark of a line; returns true if it changed. */
        private static boolean setMark(Element line, boolean on) {
            AttributeSet attrs = line.getAttributes();
            // Nothing changes when the line is already in the wanted state or its attributes
            // cannot be changed.
            if (attrs.isDefined(SCDocument.CommentAttribute) == on
                    || !(attrs instanceof MutableAttributeSet)) {
                return false;
            }
            if (on) {
                ((MutableAttributeSet) attrs).addAttribute(SCDocument.CommentAttribute, Boolean.TRUE);
            } else {
                ((MutableAttributeSet) attrs).removeAttribute(SCDocument.CommentAttribute);
            }
            return true;
        }

        public void insertUpdate(DocumentEvent e) {
            update(e);
        }

        public void removeUpdate(DocumentEvent e) {
            update(e);
        }

        /**
         * Attribute changes leave the text, and so the comment marks, as they were.
         */
        public void changedUpdate(DocumentEvent e) {
        }
    }

    /**
     * The colouring shared by both views: draws a range token by token, and after a change
     * updates the comment marks and repaints the lines below when their colouring may change.
     */
    private static final class Painter {
        private final View _view;
        private final Segment _segment = new Segment();

        Painter(View view) {
            _view = view;
        }

        /**
         * Draws [p0, p1) at baseline y from x and returns the x after it. Unselected text is
         * coloured by category; selected text keeps the host's selection colour and disabled text
         * the disabled colour, but both keep the category's font style.
         */
        float draw(Graphics2D g, float x, float y, int p0, int p1, boolean selected)
                throws BadLocationException {
            JTextComponent host = (JTextComponent) _view.getContainer();
            Document doc = _view.getDocument();
            Color fixed = null;
            // Disabled takes precedence over selected; either colour replaces every category
            // colour.
            if (!host.isEnabled() || selected) {
                fixed = !host.isEnabled() ? host.getDisabledTextColor() : host.getSelectedTextColor();
                fixed = fixed != null ? fixed : host.getForeground();
            }
            // Antialias as Swing draws the host's text: as its client property (set by the look
            // and feel or the application) says.
            Object oldAA = g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
            Object aa = host.getClientProperty(RenderingHints.KEY_TEXT_ANTIALIASING);
            if (aa != null) {
                g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, aa);
            }
            List<int[]> spans = doc instanceof SCDocument
                    ? tokenSpans((SCDocument) doc, p0, p1) : new ArrayList<>();
            int pos = p0;
            for (int[] span : spans) {
                // Gaps between tokens are drawn in the Text category.
                if (span[0] > pos) {
                    x = run(g, host, x, y, pos, span[0], Parser.TEXT, fixed);
                }
                x = run(g, host, x, y, span[0], span[1], span[2], fixed);
                pos = span[1];
            }
            if (pos < p1) {
                x = run(g, host, x, y, pos, p1, Parser.TEXT, fixed);
            }
            // Puts the host font back, since the runs left a derived font set.
            g.setFont(host.getFont());
            if (oldAA != null) {
                g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, oldAA);
            }
            return x;
        }

        /** Draws [p0, p1) as one kind, in {@code fixed} if not null. */
        private float run(Graphics2D g, JTextComponent host, float x, float y, int p0, int p1,
                int kind, Color fixed) throws BadLocationException {
            _view.getDocument().getText(p0, p1 - p0, _segment);
            Font base = host.getFont();
            int style = style(kind);
            // Derives a font only when the style differs, so plain text reuses the host font.
            g.setFont(base.getStyle() == style ? base : base.deriveFont(style));
            TabExpander tabs = (TabExpander) _view;
            Color color = fixed;
            if (color == null) {
                Color bg = background(kind);
                if (bg != null && !bg.equals(SCEditorProperties.getTextBackground())) {
                    // The fill uses the base font's ascent and height, so bold and italic runs
                    // fill the same box as the line.
                    FontMetrics lineMetrics = host.getFontMetrics(base); // the line box is the base font's
                    // Measured with the run's font and tab stops from x, as drawTabbedText below
                    // lays out the text.
                    float w = Utilities.getTabbedTextWidth(_segment, g.getFontMetrics(), x, tabs, p0);
                    g.setColor(bg);
                    g.fill(new Rectangle2D.Float(x, y - lineMetrics.getAscent(), w, lineMetrics.getHeight()));
                }
                // A category without a foreground falls back to Text, and below to the host
                // foreground.
                color = foreground(kind) != null ? foreground(kind) : foreground(Parser.TEXT);
            }
            g.setColor(color != null ? color : host.getForeground());
            return Utilities.drawTabbedText(_segment, x, y, g, tabs, p0);
        }

        /** Called by the view's insertUpdate/removeUpdate, i.e. inside the change. */
        void changed(DocumentEvent e, Shape a) {
            Component host = _view.getContainer();
            if (!(e.getDocument() instanceof SCDocument) || host == null
                    || !tracker((SCDocument) e.getDocument()).update(e)) {
                return;
            }
            int y = 0;
            try {
                Shape s = a == null ? null : _view.modelToView(e.getOffset(), a, Position.Bias.Forward);
                // If the offset cannot be mapped, y stays 0 and the whole host is repainted.
                y = s == null ? 0 : s.getBounds().y;
            } catch (BadLocationException ex) {
                // repaint all
            }
            // Repaints from the top of the changed line to the bottom of the host.
            host.repaint(0, y, host.getWidth(), Math.max(0, host.getHeight() - y));
        }
    }

    /** The view used when lines are not wrapped. */
    private static final class SyntaxView extends PlainView {
        private final Painter _painter = new Painter(this);

        SyntaxView(Element elem) {
            super(elem);
        }

        protected float drawUnselectedText(Graphics2D g, float x, float y, int p0, int p1)
                throws BadLocationException {
            return _painter.draw(g, x, y, p0, p1, false);
        }

        protected float drawSelectedText(Graphics2D g, float x, float y, int p0, int p1)
                throws BadLocationException {
            return _painter.draw(g, x, y, p0, p1, true);
        }

        public void insertUpdate(DocumentEvent e, Shape a, ViewFactory f) {
            super.insertUpdate(e, a, f);
            _painter.changed(e, a);
        }

        public void removeUpdate(DocumentEvent e, Shape a, ViewFactory f) {
            super.removeUpdate(e, a, f);
            _painter.changed(e, a);
        }
    }

    /** The view used when lines are wrapped at the view's width. */
    private static final class WrappedSyntaxView extends WrappedPlainView {
        private final Painter _painter = new Painter(this);

        WrappedSyntaxView(Element elem, boolean wordWrap) {
            super(elem, wordWrap);
        }

        protected float drawUnselectedText(Graphics2D g, float x, float y, int p0, int p1)
                throws BadLocationException {
            return _painter.draw(g, x, y, p0, p1, false);
        }

        protected float drawSelectedText(Graphics2D g, float x, float y, int p0, int p1)
                throws BadLocationException {
            return _painter.draw(g, x, y, p0, p1, true);
        }

        public void insertUpdate(DocumentEvent e, Shape a, ViewFactory f) {
            super.insertUpdate(e, a, f);
            _painter.changed(e, a);
        }

        public void removeUpdate(DocumentEvent e, Shape a, ViewFactory f) {
            super.removeUpdate(e, a, f);
            _painter.changed(e, a);
        }
    }
}
