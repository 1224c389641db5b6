/*
 * Binds one market album row each time RecyclerView shows it. The binding is looked up on the
 * recycled item view, the album's fields fill its views, a nested horizontal list shows the rights
 * icons, and three click handlers forward to the item's listener. The handlers read the item's
 * position when tapped, and the follow handler sends the state the tap should switch to.
 */
package app.product.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimetor.api.product.beans.ResellAlbumInfoBean;
import com.brimetor.art.product.databinding.ItemResellAlbumListBinding;
import com.brimetor.art.product.widgets.product.viewhandler.ResellItemEmpowerItem;

import java.util.List;

import app.image2.ImageLoader;
import app.recycler.ItemViewHolder;
import app.recycler.ViewHandler;
import app.ui.list.SimpleListAdapter;
import app.util.ClassifyUtil;
import app.util3.ScreenUtils;
import app.web.ImageUrlUtils;
import art.i8.slhn.R;
import style.EmptyStyleProvider;

/**
 * One album of the market list: cover, star, name, author, price, on-sale and sold counts, the
 * rights (empower) icons and the follow button. Taps go to the item's listener with its position:
 * the card opens the album, the rights row the benefit dialog, the button toggles following.
 */
public class ResellAlbumViewHolder implements ViewHandler<ItemViewHolder, ResellAlbumItem> {

    @Override
    public int getLayoutRes() {
        return R.layout.item_resell_album_list;
    }

    @Override
    public void bind(ItemViewHolder holder, int position, ResellAlbumItem item, ViewGroup parent) {
        ItemResellAlbumListBinding binding = ItemResellAlbumListBinding.bind(holder.itemView);
        ResellAlbumInfoBean album = item.getAlbumInfo();
        // Without an album, the row's views and handlers are left as they were.
        if (album == null) {
            return;
        }
        ImageLoader.INSTANCE.loadRounded(binding.roundedImage, ImageUrlUtils.toImageUrl(album.getThumbPic()), ScreenUtils.dp2px(10));
        // The star image shows only for a positive star value. Otherwise it is removed from layout
        // with GONE.
        if (album.getStar() > 0) {
            binding.image1.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.loadImage(binding.image1, EmptyStyleProvider.getStarUrl(1, album.getStar()));
        } else {
            binding.image1.setVisibility(View.GONE);
        }
        binding.text1.setText(album.getAlbumName());
        binding.text2.setText(album.getAuthorName());
        binding.text3.setText("¥" + ClassifyUtil.formatPrice(album.getPrice(), "--"));
        binding.text4.setText("在售 " + album.getOnSellNum());
        binding.text5.setText("已售 " + album.getSoldNum());
        binding.text6.setText("发行 " + album.getIssueNum());

        List<String> icons = album.getEmpowerIcons();
        boolean hasRights = icons != null && !icons.isEmpty();
        binding.recyclerView.setVisibility(hasRights ? View.VISIBLE : View.GONE);
        if (hasRights) {
            // A new adapter is made on each bind, and ResellItemEmpowerItem draws each icon
            // string. A row without icons hides the list instead.
            SimpleListAdapter adapter = new SimpleListAdapter();
            adapter.register(String.class, new ResellItemEmpowerItem());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerView.setAdapter(adapter);
            adapter.setItems(icons);
        }

        // isFocus 1 means followed, and both the label and the selected state follow it.
        boolean followed = album.getIsFocus() == 1;
        binding.selectShapeText.setText(followed ? "已关注" : "关注");
        binding.selectShapeText.setSelected(followed);

        ResellAlbumItem.ResellAlbumListener listener = item.getListener();
        if (listener == null) {
            return;
        }
        String albumId = String.valueOf(album.getAlbumId());
        // item.getPosition() is read at tap time rather than taken from bind's position argument.
        holder.itemView.setOnClickListener(v -> listener.onItemInfoClick(item.getPosition(), album));
        binding.constraintLayout1.setOnClickListener(v -> listener.onItemTextClick(item.getPosition(), albumId, album.getAlbumName()));
        // Sends the wanted state: a followed album sends 0 and an unfollowed one sends 1. followed
        // is fixed at bind time, so the value changes only when the row is bound again.
        binding.selectShapeText.setOnClickListener(v -> listener.onItemCountClick(item.getPosition(), albumId, followed ? 0 : 1));
    }
}
