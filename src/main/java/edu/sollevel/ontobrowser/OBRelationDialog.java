/*
 * Internal frame that edits one relation node of the graph panel. setOBNode copies the node's
 * category, cardinalities and property fields into the form. The type combo keeps cat in step with
 * the user's choice and enables the property-only fields. OK writes the form back through
 * saveChangesAndHideDialog. The node is held from setOBNode until the save, so setOBNode must be
 * called before showing the frame for a save to change anything; Cancel only hides it.
 */
package edu.sollevel.ontobrowser;

import com.touchgraph.graphlayout.TGPanel;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;

public class OBRelationDialog extends JInternalFrame {
	/**
	 * Node being edited; it stays null until setOBNode is called, and saving with no node just
	 * hides the frame.
	 */
	OBRelationNode obNode;
	TGPanel tgPanel;
	/**
	 * Relation category, counted from 1: entry i of comboType is category i+1, so 3 is a property
	 * and 4 a property value. The combo changes it without touching the node until the save.
	 */
	int cat;
	
	public OBRelationDialog(TGPanel tgp) {
		super("Edit Relation");
		tgPanel=tgp;
		setClosable(true);
		// Closing only hides the frame, so one instance is reused for every node edited.
		setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
		initComponents();
	}
	
	public void showDialog()  {
		setVisible(true); // display the dialog
		// Centres the frame horizontally over the panel, 10 pixels from the top; a 600-pixel panel
		// and a 250-pixel frame give x = (600-250)/2 = 175.
		setLocation((tgPanel.getWidth()-getWidth())/2, 10);
	}	

	/** Method called by tgPanel to specify the node for this dialog
	 */
	public void setOBNode(OBRelationNode obn) {
		obNode=obn;
		cat=obNode.getRelationCategory();
		// Selecting the entry also fires the combo's action listener, which recomputes cat from
		// the entry's text and enables or disables the property fields to match.
		comboType.setSelectedIndex(cat-1);
		// this node's cardinalities, also for a type switched to property
		edMaxCard.setText(String.valueOf(obNode.maxCardinality));				
		edMinCard.setText(String.valueOf(obNode.minCardinality));
		// Only properties and property values carry a label, flags and a hint; every other
		// category gets those fields greyed out.
		if (cat==3||cat==4) {
			tfLabel.setText(obNode.getLabel());
			// Shows the start of a long label rather than its end.
			tfLabel.setCaretPosition(0);
			isVar.setSelected(obNode.isVariable());
			chInheritable.setSelected(obNode.isInheritable());
			chMulty.setSelected(obNode.isMulty());
			taHint.setText(obNode.getHint());
		} else {
			tfLabel.setEnabled(false);
			isVar.setEnabled(false);
			chInheritable.setEnabled(false);
			chMulty.setEnabled(false);
			taHint.setEnabled(false);
		}		
	}
	
	public void saveChangesAndHideDialog() {
		if (obNode==null) { setVisible(false); return;	} 
		// Starts from the node's own values, so a non-property category leaves its cardinalities
		// unchanged.
		int maxCard=obNode.maxCardinality, minCard=obNode.minCardinality;
		if (cat==3) try { // property: a cardinality that is no number changes nothing
			// Integer.valueOf allows no surrounding spaces, so " 2" or an empty field throws here
			// and aborts the whole save before anything is written to the node.
			maxCard=Integer.valueOf(edMaxCard.getText());
			minCard=Integer.valueOf(edMinCard.getText());
		} catch (NumberFormatException e) {
			return; // keep the dialog open
		}

		// The category is written for every node, including one switched away from being a
		// property.
		obNode.setRelationCategory(cat);
		if ((cat==4)||(cat==3)) {
			obNode.setLabel(tfLabel.getText());		
			obNode.setHint(taHint.getText());
			obNode.setInheritable(chInheritable.isSelected());
			obNode.setMulty(chMulty.isSelected());
			obNode.setAsVariable(isVar.isSelected());
			if (cat==3) { // property
				obNode.maxCardinality=maxCard;
				obNode.minCardinality=minCard;
			}
		}
		// Runs after every setter above, so it works from the node's final state.
		obNode.resetCategory();
		setVisible(false); // hide the dialog
		if (tgPanel!=null) { // force tgPanel to redraw
			// Repaints the panel's container so the changed node is redrawn.
			tgPanel.getParent().repaint();
		}	
	}
	
	/** This method is called from within the constructor to
	 * initialize the dialog.
	 */
	private void initComponents()//GEN-BEGIN:initComponents
	{
		comboType = new javax.swing.JComboBox<String>();
		lblType = new javax.swing.JLabel();
		lblName = new javax.swing.JLabel();
		tfLabel = new javax.swing.JTextField();
		chMulty = new javax.swing.JCheckBox();
		taHint = new javax.swing.JTextArea();
		btOK = new javax.swing.JButton();
		btCancel = new javax.swing.JButton();
		lblHint = new javax.swing.JLabel();
		jSeparator1 = new javax.swing.JSeparator();
		jSeparator2 = new javax.swing.JSeparator();
		isVar = new javax.swing.JCheckBox();
		lblMinCard = new javax.swing.JLabel();
		lblMaxCard = new javax.swing.JLabel();
		edMinCard = new javax.swing.JTextField();
		edMaxCard = new javax.swing.JTextField();
		chInheritable = new javax.swing.JCheckBox();
		// Absolute layout: each component below is placed by setBounds, and pack() takes the
		// 250x450 preferred size set here.
		getContentPane().setLayout(null);
		setBorder(null);
		setMaximumSize(new java.awt.Dimension(250, 450));
		setMinimumSize(new java.awt.Dimension(260, 260));
		setPreferredSize(new java.awt.Dimension(250, 450));
		comboType.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		// Entry order defines the category numbers that setOBNode uses (index = category - 1), so
		// reordering the entries changes which category each index maps to.
		comboType.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { 
				"Subclass  of a Class [isa::]", "Instance of a Class [isa:]",
				"Property  ", "Property Value", "Intersection [Constraint]",
				"Union [Constraint]", "Disjoint  [Constraint]",
				"Disjoint Union [Constraint]", "Disjoint With [Constraint]",
				"Same As [Constraint]", "One Of [Constraint]" }));
		comboType.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 
				0, 0)));
		comboType.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				comboTypeActionPerformed(evt);
			}
		});
		
		getContentPane().add(comboType);
		comboType.setBounds(10, 35, 210, 20);
		lblType.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		lblType.setText("Relation Type");
		getContentPane().add(lblType);
		lblType.setBounds(10, 10, 120, 20);
		lblName.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		lblName.setText("Name");
		getContentPane().add(lblName);
		lblName.setBounds(10, 70, 34, 15);
		tfLabel.setText(" ");
		getContentPane().add(tfLabel);
		tfLabel.setBounds(10, 90, 210, 19);
		chMulty.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		chMulty.setText("Multiple Values");
		getContentPane().add(chMulty);
		chMulty.setBounds(120, 120, 120, 23);
		getContentPane().add(taHint);
		taHint.setBounds(20, 240, 210, 100);
		btOK.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		btOK.setText("OK");
		btOK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btOKActionPerformed(evt);
			}
		});
		
		getContentPane().add(btOK);
		btOK.setBounds(100, 350, 51, 25);
		btCancel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		btCancel.setText("Cancel");
		btCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btCancelActionPerformed(evt);
			}
		});
		
		getContentPane().add(btCancel);
		btCancel.setBounds(170, 350, 72, 25);
		lblHint.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		lblHint.setText("Hint");
		getContentPane().add(lblHint);
		lblHint.setBounds(20, 220, 23, 15);
		getContentPane().add(jSeparator1);
		jSeparator1.setBounds(220, 250, 10, 0);
		jSeparator2.setOrientation(javax.swing.SwingConstants.VERTICAL);
		getContentPane().add(jSeparator2);
		jSeparator2.setBounds(90, 320, 2, 0);
		isVar.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		isVar.setText("Is a Variable");
		getContentPane().add(isVar);
		isVar.setBounds(10, 120, 97, 23);
		lblMinCard.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		lblMinCard.setText("MinCardinality");
		getContentPane().add(lblMinCard);
		lblMinCard.setBounds(20, 170, 90, 15);
		lblMaxCard.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		lblMaxCard.setText("MaxCardinality");
		getContentPane().add(lblMaxCard);
		lblMaxCard.setBounds(20, 200, 90, 15);
		getContentPane().add(edMinCard);
		edMinCard.setBounds(130, 170, 50, 19);
		getContentPane().add(edMaxCard);
		edMaxCard.setBounds(130, 200, 50, 19);
		chInheritable.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		chInheritable.setText("Inheritable");
		getContentPane().add(chInheritable);
		chInheritable.setBounds(10, 140, 86, 23);
		pack();
	} //GEN-END:initComponents
	
	private void btCancelActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btCancelActionPerformed
	{//GEN-HEADEREND:event_btCancelActionPerformed
		// Discards the form and leaves the node as it was, though cat keeps the last combo choice
		// until the next setOBNode.
		setVisible(false); // hide the dialog
	}//GEN-LAST:event_btCancelActionPerformed
	
	private void btOKActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btOKActionPerformed
	{//GEN-HEADEREND:event_btOKActionPerformed
		saveChangesAndHideDialog();
	}//GEN-LAST:event_btOKActionPerformed
	
	private void comboTypeActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_comboTypeActionPerformed
	{//GEN-HEADEREND:event_comboTypeActionPerformed
		JComboBox cb=(JComboBox)evt.getSource();
		String relType = (String)cb.getSelectedItem();
		// The category comes from the entry's text rather than its index, so the text must match
		// what OBRelationNode.getRelationType expects.
		cat=OBRelationNode.getRelationType(relType);
		boolean ofAttrType;
		// Uses the same category test as setOBNode and the save; the cardinality fields are not
		// toggled and stay editable for every type.
		if ((cat==3)||(cat==4))  ofAttrType=true;
		else ofAttrType=false;
		tfLabel.setEnabled(ofAttrType);
		isVar.setEnabled(ofAttrType);
		chInheritable.setEnabled(ofAttrType);
		chMulty.setEnabled(ofAttrType);
		taHint.setEnabled(ofAttrType);
	}//GEN-LAST:event_comboTypeActionPerformed
	
	//GEN-BEGIN:variables
	private javax.swing.JButton btOK;
	private javax.swing.JTextField edMaxCard;
	private javax.swing.JTextField edMinCard;
	private javax.swing.JCheckBox isVar;
	private javax.swing.JTextField tfLabel;
	private javax.swing.JComboBox<String> comboType;
	private javax.swing.JCheckBox chInheritable;
	private javax.swing.JTextArea taHint;
	private javax.swing.JCheckBox chMulty;
	private javax.swing.JLabel lblName;
	private javax.swing.JLabel lblHint;
	private javax.swing.JLabel lblMinCard;
	private javax.swing.JLabel lblMaxCard;
	private javax.swing.JButton btCancel;
	private javax.swing.JLabel lblType;
	private javax.swing.JSeparator jSeparator1;
	private javax.swing.JSeparator jSeparator2;
	//GEN-END:variables
	
}
