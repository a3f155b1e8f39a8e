/*
 * Starts the applet from page parameters and checks loading, error reporting, focusing on a name,
 * and the page calls made through the JavaScript window, which here are printed to standard
 * output.
 */
package edu.sollevel.ontobrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

import org.junit.Test;

public class OntoBrowserAppletTest extends BrowserTestCase {

    @Test
    public void startShowsTheOntologyOfTheParameter() {
        open("ontology=" + SAMPLE);
        assertEquals("Ann", node("ann").getLabel());
        OBNode r3 = node("r3");
        assertEquals(OBConfig.INSTANCE_LABEL, r3.getLabel());
        assertSame(r3, ((OBEdge)node("ann").edges.elementAt(0)).to);
        // The sample loads with nothing written to standard error.
        assertEquals("", err.toString());
    }

    @Test
    public void loadReadsRelationsIntoTheNodes() {
        open("ontology=" + SAMPLE);
        OBRelationNode knows = (OBRelationNode)node("r5");
        assertEquals(3, knows.getRelationCategory());
        assertEquals("knows", knows.getLabel());
        assertEquals(5, knows.maxCardinality);
        assertTrue(knows.isMulty() && knows.isInheritable());
        assertEquals(OBConfig.SUBCLASS_LABEL, node("r1").getLabel());
        assertEquals(OBConfig.DISJOINT_WITH_LABEL, node("r7").getLabel());
        assertEquals(3, node("r6").edges.size());
        assertTrue(node("who").isVariable());
        assertEquals("a student", node("ann").getHint());
    }

    @Test
    public void reportsWhatItCannotLoadAndShowsTheRest() throws Exception {
        open();
        assertTrue(err.toString().contains("No ontology parameter"));
        // Between the three opens, the streams are restored and re-captured and the window is
        // disposed; the error buffer itself is never cleared, so it keeps the earlier text.
        close();
        capture();
        open("ontology=missing.xml");
        assertTrue(err.toString().contains("missing.xml"));
        close();
        capture();
        // to lists two ids; the unknown one is reported, and the relation still gets an edge to a
        // and to b.
        open("ontology=" + file("<object id='a'/><object id='b'/><relation id='r' from='a' to='b nobody'/>"));
        assertTrue(err.toString().contains("nobody"));
        assertEquals(2, node("r").edges.size());
    }

    @Test
    public void focusShowsOnlyTheNodesWithinFourEdgesOfAKnownName() {
        open("ontology=" + SAMPLE);
        OBNode agent = node("agent");
        browser.applet.setLocale("Nobody");
        // An unknown name is reported on standard error and leaves nothing selected.
        assertTrue(err.toString().contains("Nobody"));
        assertNull(tgPanel.getSelect());
        press(agent, MouseEvent.BUTTON1, false);
        assertSame(agent, tgPanel.getMouseOverN());
        browser.applet.setLocale("Ann");
        assertSame(node("ann"), tgPanel.getSelect());
        press(agent, MouseEvent.BUTTON1, false);
        // After focusing on Ann, pressing where agent was drawn finds no node under the mouse,
        // while person, which is still shown, is found.
        assertNull(tgPanel.getMouseOverN());
        press(node("person"), MouseEvent.BUTTON1, false);
        assertSame(node("person"), tgPanel.getMouseOverN());
    }

    @Test
    public void clickQueriesTheNodeOnThePage() {
        open("ontology=" + SAMPLE);
        drag(node("ann"), node("ann").drawx, node("ann").drawy);
        // A drag released where it started counts as a click and asks the page to query the node
        // by id and label.
        assertTrue(out.toString().contains("eval: queryObject('ann', 'Ann');"));
        assertSame(node("ann"), tgPanel.getSelect());
        drag(node("r5"), node("r5").drawx, node("r5").drawy);
        assertTrue(out.toString().contains("eval: queryRelation('r5', 'knows');"));
        // The buffer is cleared so the next check sees only the press on empty space.
        out.reset();
        mouse(MouseEvent.MOUSE_MOVED, 300, 400, MouseEvent.NOBUTTON, false);
        mouse(MouseEvent.MOUSE_PRESSED, 300, 400, MouseEvent.BUTTON1, false);
        assertFalse(out.toString().contains("eval:"));
    }

    @Test
    public void nodeMenuCallsThePageAction() {
        open("ontology=" + SAMPLE);
        node("bob").setLabel("Bob O'Neil");
        press(node("bob"), MouseEvent.BUTTON3, true);
        assertEquals(2, browser.nodeMenu.getComponentCount());
        JMenuItem item = (JMenuItem)browser.nodeMenu.getComponent(0);
        assertEquals("Show Bob O'Neil", item.getText());
        item.doClick();
        // The apostrophe in the label is escaped with a backslash inside the JavaScript string.
        assertTrue(out.toString().contains("eval: showNode('bob', 'Bob O\\'Neil')"));
        // Choosing the menu item calls only the page action and does not query the node.
        assertFalse(out.toString().contains("queryObject"));
    }
}
