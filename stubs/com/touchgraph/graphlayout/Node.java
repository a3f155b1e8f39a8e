// Stand-in for TouchGraph GraphLayout's Node, written from this project's calls:
// a labelled box, rounded box or ellipse drawn at (drawx, drawy), with its edges.
package com.touchgraph.graphlayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RoundRectangle2D;
import java.util.Vector;

public class Node {
    public static Color BACK_DEFAULT_COLOR = Color.orange;
    static Font TEXT_FONT = new Font("Dialog", Font.PLAIN, 12);
    static int lastID = 0;

    String id;
    String label;
    public int drawx, drawy;
    public Vector edges = new Vector();
    boolean visible = true;

    // 1 rectangle, 2 rounded rectangle, 3 ellipse
    protected int shape = 1;
    protected Color backColor = BACK_DEFAULT_COLOR;
    protected Color borderColor = Color.black;
    protected Color textColor = Color.black;

    public Node() {
        this("node" + (++lastID));
    }

    public Node(String _id) {
        id = _id;
        label = _id;
    }

    public String getID() { return id; }

    public String getLabel() { return label; }

    public void setLabel(String l) { label = l; }

    public Rectangle getRect() {
        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(TEXT_FONT);
        int w = fm.stringWidth(label) + 12;
        int h = fm.getHeight() + 6;
        return new Rectangle(drawx - w / 2, drawy - h / 2, w, h);
    }

    public boolean intersects(Dimension d) {
        return getRect().intersects(new Rectangle(d));
    }

    public void paint(Graphics g, TGPanel tgPanel) {
        if (!intersects(tgPanel.getSize()))
            return;
        paintNodeBody(g, tgPanel);
    }

    public void paintNodeBody(Graphics g, TGPanel tgPanel) {
        Rectangle r = getRect();
        Shape s = r;
        if (shape == 2)
            s = new RoundRectangle2D.Double(r.x, r.y, r.width, r.height, r.height / 2, r.height / 2);
        else if (shape == 3)
            s = new Ellipse2D.Double(r.x, r.y, r.width, r.height);
        Graphics2D g2 = (Graphics2D)g;
        g2.setColor(backColor);
        g2.fill(s);
        g2.setColor(this == tgPanel.getSelect() ? Color.red : borderColor);
        g2.draw(s);
        g2.setColor(textColor);
        g2.setFont(TEXT_FONT);
        g2.drawString(label, r.x + 6, r.y + r.height - 3 - g2.getFontMetrics().getDescent());
    }
}
