/*
 * Row model for a resell album entry that stores a row position given at construction, the album
 * data and a listener. It routes binding to ResellAlbumViewHolder by class name.
 */
package app.product.ui;

import app.recycler.ViewHandlerItem;

import com.brimetor.api.product.beans.ResellAlbumInfoBean;

public class ResellAlbumItem implements ViewHandlerItem {

    /**
     * Fixed at construction, so it does not follow the row if the list is later reordered.
     */
    public int position;
    public ResellAlbumInfoBean albumInfo;
    public ResellAlbumListener listener;

    public ResellAlbumItem(int position,
                           ResellAlbumInfoBean albumInfo,
                           ResellAlbumListener listener) {
        this.position = position;
        this.albumInfo = albumInfo;
        this.listener = listener;
    }

    public ResellAlbumListener getListener() {
        return listener;
    }

    public ResellAlbumInfoBean getAlbumInfo() {
        return albumInfo;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String getViewHandlerName() {
        return ResellAlbumViewHolder.class.getName();
    }


    /**
     * Callbacks for three tappable parts of a resell row, each taking a position plus the text,
     * album or count involved.
     */
    public interface ResellAlbumListener {
        void onItemTextClick(int position, String text, String priceCny);

        void onItemInfoClick(int position, ResellAlbumInfoBean albumInfo);

        void onItemCountClick(int position, String text, int resellCount);
    }
}
