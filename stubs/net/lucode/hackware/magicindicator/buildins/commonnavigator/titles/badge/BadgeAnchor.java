/* Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): written from the app's calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** Edges of a title's content that a badge can be placed against. */
public enum BadgeAnchor {
    /** the right edge of the title's text (for x rules) */
    CONTENT_RIGHT,
    /** the top edge of the title's text (for y rules) */
    CONTENT_TOP
}
