/*
 * Contract for loading pages by number and label, and for clearing and reloading them.
 */
package app.pager;

public interface PageController {

    void loadPage(int page, String label);

    void clear();

    void reload();
}
