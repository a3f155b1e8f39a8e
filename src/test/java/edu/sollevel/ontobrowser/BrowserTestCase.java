/*
 * Base class for the applet tests. Before each test it redirects standard output and standard
 * error into buffers, and after each test it restores them and disposes the browser's window. open
 * starts the applet the way the page would, passing "name=value" arguments, and keeps the browser
 * component and its graph panel. The helpers write ontology files and send synthetic mouse events
 * to a node's drawn position.
 */
package edu.sollevel.ontobrowser;

import browser.AppletPage;
import com.touchgraph.graphlayout.Node;
import com.touchgraph.graphlayout.TGPanel;

import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

// Opens the applet as the page does, and reads what it prints
public abstract class BrowserTestCase {
    static final String SAMPLE = "stubs/browser/ontology.xml";
    PrintStream stdout = System.out;
    PrintStream stderr = System.err;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    ESDOntoBrowser browser;
    TGPanel tgPanel;

    @Before
    public void capture() {
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(err, true));
    }

    @After
    public void close() {
        System.setOut(stdout);
        System.setErr(stderr);
        if (browser != null)
            SwingUtilities.getWindowAncestor(browser).dispose();
    }

    void open(String... args) {
        OntoBrowserApplet applet = AppletPage.open(args);
        browser = (ESDOntoBrowser)applet.getContentPane().getComponent(0);
        tgPanel = browser.getTGPanel();
    }

    static String file(String ontology) throws Exception {
        File f = File.createTempFile("ontology", ".xml");
        f.deleteOnExit();
        FileWriter w = new FileWriter(f);
        w.write("<ontology>" + ontology + "</ontology>");
        w.close();
        // Returns a file: URI, which can be passed straight as the ontology parameter.
        return f.toURI().toString();
    }

    OBNode node(String id) {
        return (OBNode)tgPanel.findNode(id);
    }

    void mouse(int id, int x, int y, int button, boolean popup) {
        // dispatchEvent processes the event on the calling thread, so its effects are visible as
        // soon as the call returns; the click count is 1 and no modifier keys are set.
        tgPanel.dispatchEvent(new MouseEvent(tgPanel, id, System.currentTimeMillis(), 0, x, y, 1, popup, button));
    }

    void press(Node n, int button, boolean popup) {
        // A move to the node comes before the press, so the panel has the pointer position before
        // it handles the button.
        mouse(MouseEvent.MOUSE_MOVED, n.drawx, n.drawy, MouseEvent.NOBUTTON, false);
        mouse(MouseEvent.MOUSE_PRESSED, n.drawx, n.drawy, button, popup);
    }

    // a left press on n, dragged and released at (x, y)
    void drag(Node n, int x, int y) {
        press(n, MouseEvent.BUTTON1, false);
        mouse(MouseEvent.MOUSE_DRAGGED, x, y, MouseEvent.NOBUTTON, false);
        mouse(MouseEvent.MOUSE_RELEASED, x, y, MouseEvent.BUTTON1, false);
    }
}
