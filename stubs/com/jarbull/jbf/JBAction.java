/*
 * Stand-in for the com.jarbull.jbf MIDlet framework, which no registry serves: written from the
 * game's calls only.
 */
package com.jarbull.jbf;

/**
 * A named action that JBManager.addAction carries out.
 */
public class JBAction {

	final String name;

	public JBAction(Object target, String name) {
		this.name = name;
	}
}
