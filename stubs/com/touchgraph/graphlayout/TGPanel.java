// Stand-in for TouchGraph GraphLayout's TGPanel, written from this project's calls: a panel that holds and
// draws nodes and edges. No spring layout: a node added without a position is placed on a simple grid.
package com.touchgraph.graphlayout;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JPanel;

public class TGPanel extends JPanel {
    Vector nodes = new Vector();
    Vector edges = new Vector();
    Vector paintListeners = new Vector();
    Node select;
    Node mouseOverN;

    public TGPanel() {
        // follow the node under the mouse
        addMouseMotionListener(new MouseAdapter() {
            public void mouseMoved(MouseEvent e) {
                mouseOverN = findNodeAt(e.getPoint());
            }

            public void mouseDragged(MouseEvent e) {
                mouseOverN = findNodeAt(e.getPoint());
            }
        });
    }

    Node findNodeAt(Point p) {
        for (int i = nodes.size() - 1; i >= 0; i--) {
            Node n = (Node)nodes.elementAt(i);
            if (n.visible && n.getRect().contains(p))
                return n;
        }
        return null;
    }

    public Node getMouseOverN() { return mouseOverN; }

    public Node getSelect() { return select; }

    public void setSelect(Node n) {
        select = n;
        repaint();
    }

    public void addNode(Node n) throws TGException {
        int k = nodes.size();
        addNode(n, 70 + k % 4 * 120, 40 + k / 4 * 60);
    }

    public void addNode(Node n, int x, int y) throws TGException {
        if (findNode(n.getID()) != null)
            throw new TGException("Node ID already exists: " + n.getID());
        n.drawx = x;
        n.drawy = y;
        nodes.addElement(n);
        repaint();
    }

    public Node findNode(String id) {
        for (int i = 0; i < nodes.size(); i++) {
            Node n = (Node)nodes.elementAt(i);
            if (n.getID().equals(id))
                return n;
        }
        return null;
    }

    public Vector findNodesByLabel(String label) {
        Vector found = new Vector();
        for (int i = 0; i < nodes.size(); i++) {
            Node n = (Node)nodes.elementAt(i);
            if (n.getLabel().equals(label))
                found.addElement(n);
        }
        return found;
    }

    public void deleteNode(Node n) {
        Vector nedges = (Vector)n.edges.clone();
        for (int i = 0; i < nedges.size(); i++)
            deleteEdge((Edge)nedges.elementAt(i));
        nodes.removeElement(n);
        if (select == n) select = null;
        if (mouseOverN == n) mouseOverN = null;
        repaint();
    }

    public void addEdge(Edge e) {
        edges.addElement(e);
        e.from.edges.addElement(e);
        e.to.edges.addElement(e);
        repaint();
    }

    public void deleteEdge(Edge e) {
        edges.removeElement(e);
        e.from.edges.removeElement(e);
        e.to.edges.removeElement(e);
        repaint();
    }

    // an edge between the two nodes, either way
    public Edge findEdge(Node a, Node b) {
        for (int i = 0; i < a.edges.size(); i++) {
            Edge e = (Edge)a.edges.elementAt(i);
            if (e.from == b || e.to == b)
                return e;
        }
        return null;
    }

    // shows only the nodes within radius edges of n
    public void setLocale(Node n, int radius) {
        for (int i = 0; i < nodes.size(); i++)
            ((Node)nodes.elementAt(i)).visible = false;
        n.visible = true;
        Vector level = new Vector();
        level.addElement(n);
        for (int d = 0; d < radius; d++) {
            Vector next = new Vector();
            for (int i = 0; i < level.size(); i++) {
                Node a = (Node)level.elementAt(i);
                for (int j = 0; j < a.edges.size(); j++) {
                    Edge e = (Edge)a.edges.elementAt(j);
                    Node b = e.from == a ? e.to : e.from;
                    if (!b.visible) {
                        b.visible = true;
                        next.addElement(b);
                    }
                }
            }
            level = next;
        }
        repaint();
    }

    /**
     * These three only repaint here; in TouchGraph they drive the spring layout: updatePosFromDraw
     * copies a node's drawn position into its layout position, and the damper methods restart or
     * slow the layout's motion.
     */
    public void updatePosFromDraw(Node n) { repaint(); }

    public void resetDamper() { repaint(); }

    public void startDamper() { repaint(); }

    public void addPaintListener(TGPaintListener l) { paintListeners.addElement(l); }

    public void removePaintListener(TGPaintListener l) { paintListeners.removeElement(l); }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Vector ls = (Vector)paintListeners.clone();
        Vector es = (Vector)edges.clone();
        Vector ns = (Vector)nodes.clone();
        for (int i = 0; i < ls.size(); i++)
            ((TGPaintListener)ls.elementAt(i)).paintFirst(g);
        for (int i = 0; i < es.size(); i++) {
            Edge e = (Edge)es.elementAt(i);
            if (e.from.visible && e.to.visible)
                e.paint(g, this);
        }
        for (int i = 0; i < ls.size(); i++)
            ((TGPaintListener)ls.elementAt(i)).paintAfterEdges(g);
        for (int i = 0; i < ns.size(); i++) {
            Node n = (Node)ns.elementAt(i);
            if (n.visible)
                n.paint(g, this);
        }
        for (int i = 0; i < ls.size(); i++)
            ((TGPaintListener)ls.elementAt(i)).paintLast(g);
    }
}
