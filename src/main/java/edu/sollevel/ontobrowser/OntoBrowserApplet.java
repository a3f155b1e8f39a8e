/*
 * Applet that fills its content pane with an ESDOntoBrowser built around itself and lets that
 * browser reach the hosting page's JavaScript through JSObject. call evaluates a script exactly as
 * given, while queryNode builds a call to a page function from a node's identifier and label.
 */
package edu.sollevel.ontobrowser;

import java.awt.BorderLayout;

import javax.swing.JApplet;

import netscape.javascript.JSObject;

public class OntoBrowserApplet extends JApplet {
	private ESDOntoBrowser esdOntoBrowser;
	
	public String getAppletInfo() {
		String s = "";
		s += "*******************************************************************\n";
		s += "*   ESD OntoBrowser                                       *\n";
		s += "*   (c) 2003                                                      *\n";
		s += "*   Author: Jane Doe        Email: jdoe@mail.example  *\n";
		s += "*******************************************************************\n";
		return s;
	}
	public void init() { 
	  System.out.println(getAppletInfo());
		getContentPane().setLayout(new BorderLayout());
		setSize(500,500);
		esdOntoBrowser = new ESDOntoBrowser(this);
		getContentPane().add(esdOntoBrowser, BorderLayout.CENTER);
		
	}

	public void setLocale(String nodeName) {
		esdOntoBrowser.setLocaleByName(nodeName, 4);
	}
	
	public void call(String funct)
  {

    JSObject window = JSObject.getWindow(this); 
		if (window == null) 
      System.err.println("Null in casting");
    try 
    { 
      window.eval(funct);
    } catch (Exception e) 
    { e.printStackTrace();
    } 

  }

	/**
	 * TYPE 0 calls queryObject and 1 calls queryRelation; any other value calls nothing. Both
	 * functions receive ID and Label as single-quoted strings.
	 */
	public void queryNode(String ID, String Label, int TYPE) {
	 
    JSObject window = JSObject.getWindow(this); 
		if (window == null) 
      System.err.println("Null in casting");
    try 
    { 
				if (TYPE==0) 
					window.eval("queryObject('"+jsEscape(ID)+"', '"+jsEscape(Label)+"');");
				else if (TYPE == 1) window.eval("queryRelation('"+jsEscape(ID)+"', '"+jsEscape(Label)+"');");
    } catch (Exception e) 
    { e.printStackTrace();
    } 

	}

	// escapes a value for use inside a single-quoted JavaScript string literal
	private static String jsEscape(String s) {
		if (s == null) return null;
		// Backslashes are doubled first so that the ones added for quotes and line breaks are not
		// doubled again: it's becomes it\'s. A null input comes back as null, which the caller's
		// concatenation then writes as the text null.
		return s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}

}
