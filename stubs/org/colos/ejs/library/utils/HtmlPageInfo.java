/*
 * Stand-in for the simulation runtime library, which no registry serves: a description page of one
 * locale.
 */
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
	private final LocaleItem localeItem;
	private final String title, link;

	public HtmlPageInfo(LocaleItem localeItem, String title, String link) {
		this.localeItem = localeItem;
		this.title = title;
		this.link = link;
	}
	public LocaleItem getLocaleItem() { return localeItem; }
	public String getLink() { return link; }
}
