/*
 * A graph node that paints its body only when it intersects the panel's size and is the panel's
 * current selection; otherwise nothing is drawn.
 */
package edu.sollevel.ontobrowser;

import com.touchgraph.graphlayout.TGPanel;

import java.awt.Graphics;

public class GExtObject extends OBRelationNode {

    public GExtObject() {
    }

    public void paint(Graphics g, TGPanel tgPanel) {
        if ( !intersects(tgPanel.getSize()))
            return;
        if (this == tgPanel.getSelect())
            paintNodeBody(g, tgPanel);
    }
}
