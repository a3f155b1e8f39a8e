/*
 * Edits one object node's name, variable flag and hint in a reusable internal frame. The owner
 * calls setOBNode to copy a node's values into the fields and then showDialog to display it. OK
 * writes the field values back into that node, hides the frame and repaints the panel's parent so
 * the new label shows. Cancel only hides the frame, and the edited text stays in the fields until
 * the next setOBNode overwrites it.
 */
package edu.sollevel.ontobrowser;

import com.touchgraph.graphlayout.TGPanel;

import javax.swing.JInternalFrame;

public class OBObjectDialog extends JInternalFrame {
	OBObjectNode obNode;
	TGPanel tgPanel;

	public OBObjectDialog(TGPanel tgp) {
		super("Edit Object");
		tgPanel=tgp;
		setClosable(true);
		// Closing only hides the frame, so the same instance can be reused by the next setOBNode
		// and showDialog.
		setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
		initComponents();
	}

	public void showDialog()  {
		setVisible(true); // display the dialog
		// Centres the frame horizontally over the panel, 10 pixels from its top; for example, a
		// 650-wide panel and a 250-wide frame give x = (650-250)/2 = 200.
		setLocation((tgPanel.getWidth()-getWidth())/2, 10);
	}

	/** Method called by tgPanel to specify the node for this dialog
	 */
	public void setOBNode(OBObjectNode obn) {
		obNode=obn;
		tfLabel.setText(obNode.getLabel());
		tfLabel.setCaretPosition(0);
		isVar.setSelected(obNode.isVariable());
		taHint.setText(obNode.getHint());
	}

	public void saveChangesAndHideDialog() {
		// If no node was ever loaded, OK just hides the frame and changes nothing.
		if (obNode==null) { setVisible(false); return;	}
		obNode.setLabel(tfLabel.getText());
		obNode.setAsVariable(isVar.isSelected());
		obNode.setHint(taHint.getText());
		setVisible(false); // hide the dialog
		if (tgPanel!=null) { // force tgPanel to redraw
			tgPanel.getParent().repaint();
		}
	}

	private void initComponents() {
		lblName = new javax.swing.JLabel("Name");
		tfLabel = new javax.swing.JTextField();
		isVar = new javax.swing.JCheckBox("Is a Variable");
		lblHint = new javax.swing.JLabel("Hint");
		taHint = new javax.swing.JTextArea();
		btOK = new javax.swing.JButton("OK");
		btCancel = new javax.swing.JButton("Cancel");
		// With no layout manager, every component gets fixed pixel bounds below and nothing
		// resizes with the frame.
		getContentPane().setLayout(null);
		setPreferredSize(new java.awt.Dimension(250, 280));
		getContentPane().add(lblName);
		lblName.setBounds(10, 10, 60, 15);
		getContentPane().add(tfLabel);
		tfLabel.setBounds(10, 30, 210, 19);
		getContentPane().add(isVar);
		isVar.setBounds(10, 60, 120, 23);
		getContentPane().add(lblHint);
		lblHint.setBounds(10, 90, 60, 15);
		getContentPane().add(taHint);
		taHint.setBounds(10, 110, 210, 100);
		btOK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				saveChangesAndHideDialog();
			}
		});
		getContentPane().add(btOK);
		btOK.setBounds(60, 220, 70, 25);
		btCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				setVisible(false); // hide the dialog
			}
		});
		getContentPane().add(btCancel);
		btCancel.setBounds(140, 220, 90, 25);
		pack();
	}

	private javax.swing.JLabel lblName;
	private javax.swing.JTextField tfLabel;
	private javax.swing.JCheckBox isVar;
	private javax.swing.JLabel lblHint;
	private javax.swing.JTextArea taHint;
	private javax.swing.JButton btOK;
	private javax.swing.JButton btCancel;
}
