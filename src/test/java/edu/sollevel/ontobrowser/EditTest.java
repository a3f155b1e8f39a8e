/*
 * Exercises the editing gestures and both edit dialogs on the sample ontology. Drags go between
 * objects, relations and empty space. Dialog fields and buttons are private, so the tests reach
 * them by reflection, type values into them and click the buttons.
 */
package edu.sollevel.ontobrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

import org.junit.Test;

public class EditTest extends BrowserTestCase {

    // a private component of a dialog
    static Object part(Object dialog, String name) throws Exception {
        // getDeclaredField finds only fields declared by the dialog's own class, not inherited
        // ones.
        Field f = dialog.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(dialog);
    }

    @Test
    public void dragFromAnObjectToEmptySpaceAddsAnObjectAndARelation() {
        open("ontology=" + SAMPLE);
        OBNode ann = node("ann");
        int annEdges = ann.edges.size();
        drag(ann, 300, 400);
        // The new object is left selected, so getSelect returns it; it is placed at the release
        // point.
        OBObjectNode added = (OBObjectNode)tgPanel.getSelect();
        assertEquals(300, added.drawx);
        OBEdge toAdded = (OBEdge)added.edges.elementAt(0);
        // The new object hangs off a relation node whose first edge comes from ann, giving the
        // path ann → relation → new object.
        assertSame(ann, ((OBEdge)toAdded.from.edges.elementAt(0)).from);
        assertEquals(annEdges + 1, ann.edges.size());
        assertTrue(browser.obObjectDialog.isVisible());
        assertSame(added, browser.obObjectDialog.obNode);
    }

    @Test
    public void dragBetweenNodesAddsARelationOrAnEdge() {
        open("ontology=" + SAMPLE);
        OBNode ann = node("ann");
        OBNode who = node("who");
        // A drag that ends on its own start node leaves ann with two edges.
        drag(ann, ann.drawx, ann.drawy);
        assertEquals(2, ann.edges.size());
        // Dropping bob on who creates a selected relation whose second edge ends at who, and opens
        // the relation dialog.
        drag(node("bob"), who.drawx, who.drawy);
        OBRelationNode rel = (OBRelationNode)tgPanel.getSelect();
        assertSame(who, ((OBEdge)rel.edges.elementAt(1)).to);
        assertTrue(browser.obRelationDialog.isVisible());
        OBRelationNode r5 = (OBRelationNode)node("r5");
        // A relation dropped on an object gains an edge to it, drawn with the multi-sign end.
        drag(r5, ann.drawx, ann.drawy);
        OBEdge edge = (OBEdge)r5.edges.lastElement();
        assertSame(ann, edge.to);
        assertEquals(OBConfig.MULTYSIGN_END_TYPE, edge.endType);
        drag(ann, node("r1").drawx, node("r1").drawy);
        assertSame(node("r1"), ((OBEdge)ann.edges.lastElement()).to);
        int edges = ann.edges.size();
        // Repeating the same object-to-relation drag adds no second edge.
        drag(ann, node("r1").drawx, node("r1").drawy);
        assertEquals(edges, ann.edges.size());
    }

    @Test
    public void relationDialogStoresOnOKOnly() throws Exception {
        open("ontology=" + SAMPLE);
        OBRelationDialog dialog = browser.obRelationDialog;
        OBRelationNode r5 = (OBRelationNode)node("r5");
        dialog.setOBNode(r5);
        ((JTextComponent)part(dialog, "edMinCard")).setText("1");
        ((JTextComponent)part(dialog, "edMaxCard")).setText("3");
        ((AbstractButton)part(dialog, "btOK")).doClick();
        assertEquals(1, r5.minCardinality);
        assertEquals(3, r5.maxCardinality);
        dialog.setOBNode(r5);
        ((JComboBox)part(dialog, "comboType")).setSelectedIndex(5);
        ((AbstractButton)part(dialog, "btCancel")).doClick();
        assertEquals("knows", r5.getLabel());
        dialog.setOBNode(r5);
        ((JComboBox)part(dialog, "comboType")).setSelectedIndex(5);
        ((AbstractButton)part(dialog, "btOK")).doClick();
        // Combo index 5 is stored as category 6, which also relabels the node and changes its
        // first edge's start type.
        assertEquals(6, r5.getRelationCategory());
        assertEquals(OBConfig.UNION_LABEL, r5.getLabel());
        assertEquals(OBConfig.CONSTRAINT_OPERATOR_START_TYPE, ((OBEdge)r5.edges.elementAt(0)).startType);
        assertFalse(dialog.isVisible());
        // switched to property: the node's own cardinalities, and none that is no number
        OBRelationNode r1 = (OBRelationNode)node("r1");
        dialog.setOBNode(r1);
        dialog.showDialog();
        ((JComboBox)part(dialog, "comboType")).setSelectedIndex(2);
        ((JTextComponent)part(dialog, "edMinCard")).setText("x");
        ((AbstractButton)part(dialog, "btOK")).doClick();
        assertEquals(1, r1.getRelationCategory());
        assertTrue(dialog.isVisible());
        ((JTextComponent)part(dialog, "edMinCard")).setText("2");
        ((AbstractButton)part(dialog, "btOK")).doClick();
        // Once min is valid, combo index 2 is stored as category 3, with min 2 and max 0.
        assertEquals(3, r1.getRelationCategory());
        assertEquals(0, r1.maxCardinality);
        assertEquals(2, r1.minCardinality);
    }

    @Test
    public void objectDialogStoresNameVariableAndHint() throws Exception {
        open("ontology=" + SAMPLE);
        OBObjectDialog dialog = browser.obObjectDialog;
        OBNode bob = node("bob");
        dialog.setOBNode((OBObjectNode)bob);
        dialog.showDialog();
        ((JTextComponent)part(dialog, "tfLabel")).setText("Robert");
        ((AbstractButton)part(dialog, "isVar")).setSelected(true);
        ((JTextComponent)part(dialog, "taHint")).setText("a variable");
        ((AbstractButton)part(dialog, "btOK")).doClick();
        assertEquals("Robert", bob.getLabel());
        assertTrue(bob.isVariable());
        assertEquals("a variable", bob.getHint());
        assertFalse(dialog.isVisible());
    }
}
