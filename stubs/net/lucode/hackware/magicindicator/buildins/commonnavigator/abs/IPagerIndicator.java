// Stands in for MagicIndicator's IPagerIndicator (the library can't be had here): the optional
// marker a CommonNavigator lays over its titles (when it is a View), told the selected page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPageSelected(int position);
}
