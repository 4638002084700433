// Stands in for MagicIndicator's IPagerNavigator (the library can't be had here): what a
// MagicIndicator shows, told of the selected page and of data changes.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageSelected(int position);

    void notifyDataSetChanged();
}
