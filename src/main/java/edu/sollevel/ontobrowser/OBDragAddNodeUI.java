/*
 * Lets the user build the graph by dragging in a TouchGraph panel. Pressing records the node under
 * the mouse, dragging repaints a ghost edge to the pointer, and releasing connects or creates
 * nodes. Dropping one object on another inserts a new relation node between them. Dropping between
 * a relation and an object adds a direct edge if none exists, and dropping on empty space creates
 * an object node and opens its dialog. Cluster nodes are ignored at either end. Ghost painting is
 * hooked in only between preActivate and preDeactivate.
 */
package edu.sollevel.ontobrowser;

import com.touchgraph.graphlayout.ClusterNode;
import com.touchgraph.graphlayout.Edge;
import com.touchgraph.graphlayout.Node;
import com.touchgraph.graphlayout.TGException;
import com.touchgraph.graphlayout.TGPaintListener;
import com.touchgraph.graphlayout.interaction.TGAbstractDragUI;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;

public class OBDragAddNodeUI extends TGAbstractDragUI implements TGPaintListener {
    
    ESDOntoBrowser esdOntoBrowser;
    
    /**
     * mousePos is the last pointer position for ghost painting; dragAddNode is the node under the
     * mouse at press time, or null.
     */
    Point mousePos=null;
    Node dragAddNode=null;
    
    //==============================================================================
    
    public OBDragAddNodeUI(ESDOntoBrowser tglb) {
        super(tglb.getTGPanel());
        esdOntoBrowser = tglb;
    }//End OBDragAddNodeUI constructor


    //------------------------------------------------------------------------------
    
    public void preActivate() {
        // Clears the position first, so the ghost from an earlier drag is not drawn when the mode
        // is entered again.
        mousePos=null;
        tgPanel.addPaintListener(this);
    }//End preActivate method
    
    public void preDeactivate() {
        tgPanel.removePaintListener(this);
    }//End preDeactivate method
    
    
    //------------------------------------------------------------------------------
    
    public void mousePressed(MouseEvent e) { 
        // The drag source is whatever node the panel reports under the mouse at press time; it may
        // be null.
        dragAddNode=tgPanel.getMouseOverN();
    }//End mousePressed method

    public void mouseReleased(MouseEvent e) {
       // Releases that start or end on a cluster node return at once and also skip the damper
       // restart below.
       if (dragAddNode!=null && dragAddNode instanceof ClusterNode) return;
        mousePos=e.getPoint();
        Node mouseOverN=tgPanel.getMouseOverN();
        if (mouseOverN !=null && mouseOverN instanceof ClusterNode) return;
        if (mouseOverN!=null && dragAddNode!=null && mouseOverN != dragAddNode) {
            // ed is checked only by the two direct-edge branches below; the object-to-object
            // branch does not consult it.
            Edge ed=tgPanel.findEdge(dragAddNode,mouseOverN); // Only add edge if none exists
            try{
                // Two objects are joined through a new relation node: the source object to the
                // relation with type 0, and the relation to the target with type 1.
                if(dragAddNode instanceof OBObjectNode && mouseOverN instanceof OBObjectNode) {
                    OBRelationNode attrnode = new OBRelationNode();
                    tgPanel.addNode(attrnode, dragAddNode.drawx, dragAddNode.drawy);
                    tgPanel.addEdge(new OBEdge((OBNode)dragAddNode, attrnode, 0));
                    tgPanel.addEdge(new OBEdge(attrnode, (OBNode)mouseOverN, 1));
					// The relation node is first added at the source's position and then moved to
					// the midpoint. For example, objects at (100,40) and (300,120) put it at
					// (200,80). updatePosFromDraw copies that drawn position into the node's
					// layout position.
					attrnode.drawx = (dragAddNode.drawx +  mouseOverN.drawx)/2;
					attrnode.drawy = (dragAddNode.drawy +  mouseOverN.drawy)/2;
	            	tgPanel.updatePosFromDraw(attrnode);
                    tgPanel.setSelect(attrnode);
                    esdOntoBrowser.obRelationDialog.setOBNode(attrnode);                    
                    esdOntoBrowser.obRelationDialog.showDialog();
                }
                else if(ed == null && dragAddNode instanceof OBRelationNode && mouseOverN instanceof OBObjectNode) {
                    // Relation-to-object drops add a type-1 edge and then let the relation reset
                    // its related edges.
                    tgPanel.addEdge(new OBEdge((OBNode)dragAddNode, (OBNode)mouseOverN, 1));
                    ((OBRelationNode)dragAddNode).resetRelatedEdges();
                }
                else if(ed == null && dragAddNode instanceof OBObjectNode && mouseOverN instanceof OBRelationNode) {
                    tgPanel.addEdge(new OBEdge((OBNode)dragAddNode, (OBNode)mouseOverN, 0));
                    ((OBRelationNode)mouseOverN).resetRelatedEdges();
                }
            } catch(TGException tge) {
                System.err.println(tge.getMessage());
                tge.printStackTrace(System.err);
            }    
        } else if(mouseOverN == null && dragAddNode!=null) {
            // Dropping on empty space with a source creates a new object node where the mouse was
            // released.
            try{
                OBObjectNode n = new OBObjectNode();
                tgPanel.addNode(n, mousePos.x, mousePos.y);
                // An object source is linked through a new relation node at the midpoint, as in
                // the object-to-object case; a relation source gets a direct type-1 edge.
                if(dragAddNode instanceof OBObjectNode) {
					OBRelationNode attrnode = new OBRelationNode();
					tgPanel.addNode(attrnode, dragAddNode.drawx, dragAddNode.drawy);
					tgPanel.addEdge(new OBEdge((OBNode)dragAddNode, attrnode, 0));
					tgPanel.addEdge(new OBEdge(attrnode, n, 1));
					attrnode.drawx = (dragAddNode.drawx +  n.drawx)/2;
					attrnode.drawy = (dragAddNode.drawy +  n.drawy)/2;
					tgPanel.updatePosFromDraw(attrnode);
                }
                else if(dragAddNode instanceof OBRelationNode) {
                    tgPanel.addEdge(new OBEdge((OBNode)dragAddNode, n, 1));
                    ((OBRelationNode)dragAddNode).resetRelatedEdges();
                }
                // Only the new object node is selected and sent to the object dialog; the relation
                // node created alongside it gets no dialog here.
                tgPanel.setSelect(n);
                esdOntoBrowser.obObjectDialog.setOBNode(n);
                esdOntoBrowser.obObjectDialog.showDialog();
            } catch(TGException tge) {
                System.err.println(tge.getMessage());
                tge.printStackTrace(System.err);
            }
        }
        // After a real drag, the layout damping is reset and restarted so the graph settles around
        // the changed nodes.
        if (mouseWasDragged) {
            tgPanel.resetDamper();
            tgPanel.startDamper();
        }
        // Clearing the source ends the gesture, so the next release without a press creates or
        // links nothing.
        dragAddNode = null;
    }//End mouseReleased

    public void mouseDragged(MouseEvent e) {
        mousePos=e.getPoint();
        tgPanel.repaint();
    }//End mouseDragged method

    //------------------------------------------------------------------------------
    
    public void paintFirst(Graphics g) {}

    public void paintLast(Graphics g) { }

    public void paintAfterEdges(Graphics g) {
        if (mousePos==null) return;
        if (dragAddNode instanceof ClusterNode) return;
        Node mouseOverN=tgPanel.getMouseOverN();
        if (mouseOverN==null) {
            // When the pointer is over no node, a 14-by-14 square centred on it previews where a
            // new object would appear.
            g.setColor(Node.BACK_DEFAULT_COLOR);
            g.drawRect( mousePos.x-7,mousePos.y-7 , 14,14);
        }
        Color c;
        // The ghost edge turns light gray while the pointer is back over the source node, where a
        // release adds nothing.
        if (mouseOverN==dragAddNode) c = Color.lightGray;
        else c = OBEdge.DEFAULT_COLOR;
        OBEdge.paintGhost(g,dragAddNode.drawx,dragAddNode.drawy,mousePos.x,mousePos.y,c);
    }//End paintAfterEdges method
    
    //------------------------------------------------------------------------------
    
}//End OBDragAddNodeUI class
