/*
 * An OBEdge is a graph edge drawn as a straight line in its colour, with an optional filled
 * arrowhead at either end. startType flags an arrow at the from node and endType one at the to
 * node; the constructor sets only endType, and OBRelationNode.resetRelatedEdges later overwrites
 * both from the relation's category. paintArrow puts the arrow's tip where the line meets the
 * border of the target node's rectangle.
 */
package edu.sollevel.ontobrowser;

import com.touchgraph.graphlayout.Edge;
import com.touchgraph.graphlayout.Node;
import com.touchgraph.graphlayout.TGPanel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class OBEdge extends Edge {
    // arrowhead at from (startType) and at to (endType) when not 0
    int startType = 0;
    int endType = 0;

    // type 0 object to relation, 1 relation to object, 3 a direct edge
    public OBEdge(OBNode f, OBNode t, int type) {
        super(f, t);
        // Any type other than 0 puts an arrow at the to node, so types 1 and 3 draw alike here.
        if (type != 0)
            endType = 1;
    }

    public static void paintGhost(Graphics g, int x1, int y1, int x2, int y2, Color c) {
        g.setColor(c);
        g.drawLine(x1, y1, x2, y2);
    }

    public void paint(Graphics g, TGPanel tgPanel) {
        paintGhost(g, from.drawx, from.drawy, to.drawx, to.drawy, color);
        if (startType != 0)
            paintArrow(g, to, from);
        if (endType != 0)
            paintArrow(g, from, to);
    }

    // arrowhead on the border of node at, coming from node back
    static void paintArrow(Graphics g, Node back, Node at) {
        double dx = at.drawx - back.drawx;
        double dy = at.drawy - back.drawy;
        double len = Math.sqrt(dx * dx + dy * dy);
        if (len == 0)
            return;
        Rectangle r = at.getRect();
        // t is the fraction of the centre-to-centre vector that lies inside at's rectangle, taking
        // whichever side is hit first; for a 40 by 20 rectangle with dx 100 and dy 0, the
        // candidates are 0.2 and infinity, so the tip sits 20 px left of the centre.
        double t = Math.min(r.width / 2.0 / Math.abs(dx), r.height / 2.0 / Math.abs(dy));
        double x = at.drawx - dx * t;
        double y = at.drawy - dy * t;
        double ux = dx / len;
        double uy = dy / len;
        // The triangle's tip is at (x, y); its two base corners lie 10 px back along the line and
        // 5 px to either side of it.
        int[] xs = { (int)x, (int)(x - 10 * ux + 5 * uy), (int)(x - 10 * ux - 5 * uy) };
        int[] ys = { (int)y, (int)(y - 10 * uy - 5 * ux), (int)(y - 10 * uy + 5 * ux) };
        g.fillPolygon(xs, ys, 3);
    }
}
