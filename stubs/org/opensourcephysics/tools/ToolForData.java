/*
 * Stand-in for the simulation runtime library, which no registry serves: holds the data tool, which
 * nothing here opens.
 */
package org.opensourcephysics.tools;

public class ToolForData {
	private static ToolForData tool;

	public static void setTool(ToolForData newTool) { tool = newTool; }
}
