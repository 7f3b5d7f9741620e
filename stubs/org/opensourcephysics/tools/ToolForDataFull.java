/*
 * Stand-in for the simulation runtime library, which no registry serves: the full data tool, which
 * nothing here opens.
 */
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
