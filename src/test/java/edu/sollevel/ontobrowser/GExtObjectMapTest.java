/*
 * Checks that applying a class map to the panel replaces the instances of that class.
 */
package edu.sollevel.ontobrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GExtObjectMapTest extends BrowserTestCase {

    @Test
    public void applyMapsTheInstancesOfAClass() throws Exception {
        // c is the class Car, a and b are its instances through category-2 relations, a owns p,
        // and q likes b.
        open("ontology=" + file("<object id='c' label='Car'/><object id='a'/><object id='b'/>"
                + "<object id='p'/><object id='q'/>"
                + "<relation id='r1' category='2' from='a' to='c'/><relation id='r2' category='2' from='b' to='c'/>"
                + "<relation id='r3' category='4' label='Owner' from='a' to='p'/>"
                + "<relation id='r4' category='4' label='likes' from='q' to='b'/>"));
        GExtObjectMap map = new GExtObjectMap("Car");
        GExtObjectMap.RelationMap owner = map.new RelationMap();
        owner.propertyName = "owner";
        owner.isInternalProperty = true;
        owner.arrowInverse = true;
        map.relationMaps.addElement(owner);
        map.apply(tgPanel);
        // After apply, neither the class node nor its instances a and b remain in the panel.
        assertTrue(tgPanel.findNodesByLabel("Car").isEmpty());
        assertNull(tgPanel.findNode("a"));
        assertNull(tgPanel.findNode("b"));
        OBEdge fromP = (OBEdge)node("p").edges.elementAt(0);
        // Because of arrowInverse, the Owner link now starts at p and ends at the node that
        // replaced a.
        assertSame(node("p"), fromP.from);
        assertTrue(fromP.to instanceof GExtObject);
        OBEdge fromQ = (OBEdge)node("q").edges.elementAt(0);
        assertSame(node("q"), fromQ.from);
        assertTrue(fromQ.to instanceof GExtObject);
        // The node that replaced b keeps only the edge coming from q.
        assertEquals(1, fromQ.to.edges.size());
    }
}
