// Stand-in for TouchGraph GraphLayout's TGAbstractDragUI, written from this project's calls:
// activate(e) starts a drag on the TGPanel, which ends with the mouse's release.
package com.touchgraph.graphlayout.interaction;

import com.touchgraph.graphlayout.TGPanel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public abstract class TGAbstractDragUI {
    protected TGPanel tgPanel;
    protected boolean mouseWasDragged;

    MouseAdapter listener = new MouseAdapter() {
        public void mouseReleased(MouseEvent e) {
            TGAbstractDragUI.this.mouseReleased(e);
            tgPanel.removeMouseListener(this);
            tgPanel.removeMouseMotionListener(this);
            preDeactivate();
        }

        public void mouseDragged(MouseEvent e) {
            mouseWasDragged = true;
            TGAbstractDragUI.this.mouseDragged(e);
        }
    };

    public TGAbstractDragUI(TGPanel tgp) {
        tgPanel = tgp;
    }

    public void activate(MouseEvent e) {
        mouseWasDragged = false;
        preActivate();
        tgPanel.addMouseListener(listener);
        tgPanel.addMouseMotionListener(listener);
        mousePressed(e);
    }

    public abstract void preActivate();

    public abstract void preDeactivate();

    public abstract void mousePressed(MouseEvent e);

    public abstract void mouseReleased(MouseEvent e);

    public abstract void mouseDragged(MouseEvent e);
}
