/*
 * Binds one large layout by mapping resource ids to slots 1 to 126 of a 127-slot array, casting
 * each slot to its expected type, and handing most of them to the superclass constructor. The
 * static block fills the id table once, the public constructor walks the view tree, and the
 * private constructor consumes the resulting array. The binding has no variables and no observable
 * fields. invalidateAll sets one dirty bit and requests a rebind, and executeBindings only clears
 * that bit, so no view is ever updated from data here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.BadgeView;
import app.widget.HeaderView;
import app.widget.NetworkImageView;
import app.widget.TagList;

import com.youth.banner.Banner;

public final class MainFragmentBinding extends HomeBinding {

    /**
     * The key is a view's resource id and the value is its slot in the array that mapBindings
     * fills. Each id must be unique: put on an existing key replaces the earlier slot, which then
     * stays null.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll lowers the value to 0x1, so
     * hasPendingBindings reports true from construction until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    static {
        // Slot 1 is cast to NestedScrollView. Slot 3 becomes the Banner that is passed first to
        // the superclass.
        sViewsWithIds.put(2131297135, 1);
        // Slot 2 is only cast to a local in the private constructor and is kept in no field. The
        // same holds for slots 7, 8, 9, 19, 21, 25, 31, 32, 34, 35, 53, 56 and 68.
        sViewsWithIds.put(2131296499, 2);
        sViewsWithIds.put(2131296387, 3);
        sViewsWithIds.put(2131296854, 4);
        sViewsWithIds.put(2131297568, 5);
        sViewsWithIds.put(2131297669, 6);
        sViewsWithIds.put(2131296884, 7);
        sViewsWithIds.put(2131296529, 8);
        sViewsWithIds.put(2131296663, 9);
        // Ids written as R.id constants and ids written as plain numbers are both just int keys;
        // lookups compare values only.
        sViewsWithIds.put(com.bs.chat.R.id.tv_name, 10);
        sViewsWithIds.put(com.bs.chat.R.id.tv_sex, 11);
        sViewsWithIds.put(com.bs.chat.R.id.tv_ip, 12);
        sViewsWithIds.put(com.bs.chat.R.id.vip_level_layout, 13);
        sViewsWithIds.put(com.bs.chat.R.id.iv_ml, 14);
        sViewsWithIds.put(com.bs.chat.R.id.iv_online, 15);
        sViewsWithIds.put(2131297613, 16);
        sViewsWithIds.put(2131297615, 17);
        sViewsWithIds.put(2131297456, 18);
        sViewsWithIds.put(2131297362, 19);
        sViewsWithIds.put(2131297361, 20);
        sViewsWithIds.put(2131297553, 21);
        sViewsWithIds.put(2131297552, 22);
        sViewsWithIds.put(2131297091, 23);
        sViewsWithIds.put(2131296474, 24);
        sViewsWithIds.put(2131296493, 25);
        sViewsWithIds.put(2131297386, 26);
        sViewsWithIds.put(2131297384, 27);
        sViewsWithIds.put(2131297382, 28);
        sViewsWithIds.put(2131297389, 29);
        sViewsWithIds.put(2131296502, 30);
        sViewsWithIds.put(2131297442, 31);
        sViewsWithIds.put(2131297520, 32);
        sViewsWithIds.put(2131297082, 33);
        sViewsWithIds.put(2131297654, 34);
        // Slot 35 is a ConstraintLayout checked only by its cast. Slots 36 to 52 are all TextViews
        // passed to the superclass.
        sViewsWithIds.put(com.bs.chat.R.id.cl_message, 35);
        sViewsWithIds.put(2131297492, 36);
        sViewsWithIds.put(2131297490, 37);
        sViewsWithIds.put(2131297491, 38);
        sViewsWithIds.put(2131297486, 39);
        sViewsWithIds.put(2131297485, 40);
        sViewsWithIds.put(2131297414, 41);
        sViewsWithIds.put(2131297413, 42);
        sViewsWithIds.put(2131297426, 43);
        sViewsWithIds.put(2131297425, 44);
        sViewsWithIds.put(2131297677, 45);
        sViewsWithIds.put(2131297676, 46);
        sViewsWithIds.put(2131297563, 47);
        sViewsWithIds.put(2131297562, 48);
        sViewsWithIds.put(com.bs.chat.R.id.tv_emo_status_title, 49);
        sViewsWithIds.put(com.bs.chat.R.id.tv_emo_status, 50);
        sViewsWithIds.put(com.bs.chat.R.id.tv_live_status_title, 51);
        sViewsWithIds.put(com.bs.chat.R.id.tv_live_status, 52);
        // Slot 53 is a Barrier that is checked only by its cast.
        sViewsWithIds.put(2131296392, 53);
        sViewsWithIds.put(2131297555, 54);
        sViewsWithIds.put(2131296515, 55);
        sViewsWithIds.put(2131297522, 56);
        // Slots 57 and 63 are ImageViews, and slots 58 and 64 are Buttons. Each goes to the
        // superclass at the position its constructor expects.
        sViewsWithIds.put(2131296834, 57);
        sViewsWithIds.put(2131296418, 58);
        sViewsWithIds.put(2131297366, 59);
        sViewsWithIds.put(2131296666, 60);
        sViewsWithIds.put(2131296508, 61);
        sViewsWithIds.put(2131297507, 62);
        sViewsWithIds.put(2131296833, 63);
        sViewsWithIds.put(2131296417, 64);
        sViewsWithIds.put(2131297365, 65);
        sViewsWithIds.put(2131296664, 66);
        sViewsWithIds.put(2131296503, 67);
        sViewsWithIds.put(2131297473, 68);
        sViewsWithIds.put(2131297084, 69);
        sViewsWithIds.put(2131296423, 70);
        sViewsWithIds.put(com.bs.chat.R.id.iv_private_chat, 71);
        sViewsWithIds.put(com.bs.chat.R.id.iv_call, 72);
        sViewsWithIds.put(2131296769, 73);
        // Slot 74 is cast to Group and slot 73 to ImageView.
        sViewsWithIds.put(2131296693, 74);
        // The views HomeBinding gained (avatarImage to tagFlow, footerLayout aside: it is the root).
        sViewsWithIds.put(com.bs.chat.R.id.up_avatar_image, 75);
        // Slots 76, 81, 83, 86, 88, 89 and 123 are cast only to View, so any view type fits them.
        sViewsWithIds.put(com.bs.chat.R.id.up_share_button, 76);
        sViewsWithIds.put(com.bs.chat.R.id.up_cover_image, 77);
        sViewsWithIds.put(com.bs.chat.R.id.up_badge_image, 78);
        sViewsWithIds.put(com.bs.chat.R.id.up_footer_view, 79);
        sViewsWithIds.put(com.bs.chat.R.id.up_toolbar_view, 80);
        sViewsWithIds.put(com.bs.chat.R.id.up_content_layout, 81);
        sViewsWithIds.put(com.bs.chat.R.id.up_grid_view, 82);
        sViewsWithIds.put(com.bs.chat.R.id.up_root_layout, 83);
        sViewsWithIds.put(com.bs.chat.R.id.up_list_view, 84);
        sViewsWithIds.put(com.bs.chat.R.id.up_top_layout, 85);
        sViewsWithIds.put(com.bs.chat.R.id.up_confirm_button, 86);
        sViewsWithIds.put(com.bs.chat.R.id.up_badge_flow, 87);
        sViewsWithIds.put(com.bs.chat.R.id.call_button, 88);
        sViewsWithIds.put(com.bs.chat.R.id.up_option_group, 89);
        // Slots 90 to 121 are TextViews passed to the superclass in ascending order.
        sViewsWithIds.put(com.bs.chat.R.id.up_tag_three_text, 90);
        sViewsWithIds.put(com.bs.chat.R.id.up_review_text, 91);
        sViewsWithIds.put(com.bs.chat.R.id.up_extra_three_text, 92);
        sViewsWithIds.put(com.bs.chat.R.id.up_refund_text, 93);
        sViewsWithIds.put(com.bs.chat.R.id.up_tv_name, 94);
        sViewsWithIds.put(com.bs.chat.R.id.up_title_text, 95);
        sViewsWithIds.put(com.bs.chat.R.id.up_coupon_text, 96);
        sViewsWithIds.put(com.bs.chat.R.id.up_count_text, 97);
        sViewsWithIds.put(com.bs.chat.R.id.up_discount_text, 98);
        sViewsWithIds.put(com.bs.chat.R.id.up_original_price_text, 99);
        sViewsWithIds.put(com.bs.chat.R.id.up_extra_two_text, 100);
        sViewsWithIds.put(com.bs.chat.R.id.up_date_text, 101);
        sViewsWithIds.put(com.bs.chat.R.id.up_tag_one_text, 102);
        sViewsWithIds.put(com.bs.chat.R.id.up_tag_two_text, 103);
        sViewsWithIds.put(com.bs.chat.R.id.up_extra_seven_text, 104);
        sViewsWithIds.put(com.bs.chat.R.id.up_extra_eight_text, 105);
        sViewsWithIds.put(com.bs.chat.R.id.up_seller_text, 106);
        sViewsWithIds.put(com.bs.chat.R.id.up_phone_text, 107);
        sViewsWithIds.put(com.bs.chat.R.id.up_name_text, 108);
        sViewsWithIds.put(com.bs.chat.R.id.up_address_text, 109);
        sViewsWithIds.put(com.bs.chat.R.id.up_time_text, 110);
        sViewsWithIds.put(com.bs.chat.R.id.up_extra_one_text, 111);
        sViewsWithIds.put(com.bs.chat.R.id.up_bonus_text, 112);
        sViewsWithIds.put(com.bs.chat.R.id.up_order_text, 113);
        sViewsWithIds.put(com.bs.chat.R.id.up_buyer_text, 114);
        sViewsWithIds.put(com.bs.chat.R.id.up_status_text, 115);
        sViewsWithIds.put(com.bs.chat.R.id.up_desc_text, 116);
        sViewsWithIds.put(com.bs.chat.R.id.up_extra_four_text, 117);
        sViewsWithIds.put(com.bs.chat.R.id.up_extra_five_text, 118);
        sViewsWithIds.put(com.bs.chat.R.id.up_price_text, 119);
        sViewsWithIds.put(com.bs.chat.R.id.location_text, 120);
        sViewsWithIds.put(com.bs.chat.R.id.up_rating_text, 121);
        sViewsWithIds.put(com.bs.chat.R.id.up_bottom_layout, 122);
        sViewsWithIds.put(com.bs.chat.R.id.up_cancel_button, 123);
        sViewsWithIds.put(com.bs.chat.R.id.up_subtitle_text, 124);
        sViewsWithIds.put(com.bs.chat.R.id.up_shop_text, 125);
        // Slot 126 is the last one and is a Flow. A new view needs slot 127 and a larger count in
        // the mapBindings call below.
        sViewsWithIds.put(com.bs.chat.R.id.up_tag_flow, 126);
    }

    public MainFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 127 is the array size: slot 0 holds the root, and slots 1 to 126 come from the table.
        // The null means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 127, null, sViewsWithIds));
    }

    /**
     * Receives the filled array. Any slot whose view was not found stays null and reaches the
     * superclass as null.
     */
    private MainFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional. Swapping two slots of the same type still compiles but binds
        // the wrong views to the superclass fields, so edit this list against the superclass
        // constructor. Slot 0 is passed twice, once as ConstraintLayout and once as ViewGroup.
        super(bindingComponent, root, (Banner) bindings[3], (Button) bindings[64], (Button) bindings[58],
                (Button) bindings[70], (HeaderView) bindings[24], (ConstraintLayout) bindings[30],
                (ConstraintLayout) bindings[67], (ConstraintLayout) bindings[61], (ConstraintLayout) bindings[55],
                (ConstraintLayout) bindings[0], (Flow) bindings[66], (Flow) bindings[60], (Group) bindings[74],
                (ImageView) bindings[73], (ImageView) bindings[72], (ImageView) bindings[14],
                (ImageView) bindings[63], (ImageView) bindings[57], (ImageView) bindings[15],
                (ImageView) bindings[71], (ImageView) bindings[4], (RecyclerView) bindings[33],
                (RecyclerView) bindings[69], (TagList) bindings[23], (NestedScrollView) bindings[1],
                (TextView) bindings[20], (TextView) bindings[65], (TextView) bindings[59], (TextView) bindings[28],
                (TextView) bindings[27], (TextView) bindings[26], (TextView) bindings[29], (TextView) bindings[42],
                (TextView) bindings[41], (TextView) bindings[44], (TextView) bindings[43], (TextView) bindings[50],
                (TextView) bindings[49], (ImageView) bindings[18], (TextView) bindings[40], (TextView) bindings[39],
                (TextView) bindings[37], (TextView) bindings[38], (TextView) bindings[36], (TextView) bindings[12],
                (TextView) bindings[62], (TextView) bindings[52], (TextView) bindings[51], (TextView) bindings[10],
                (TextView) bindings[22], (TextView) bindings[54], (TextView) bindings[48], (TextView) bindings[47],
                (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[16], (TextView) bindings[17],
                (TextView) bindings[6], (TextView) bindings[46], (TextView) bindings[45],
                (BadgeView) bindings[13],
                (ImageView) bindings[75], (View) bindings[76], (ImageView) bindings[77], (ImageView) bindings[78], (BadgeView) bindings[79],
                (BadgeView) bindings[80], (View) bindings[81], (RecyclerView) bindings[82], (ViewGroup) bindings[0], (View) bindings[83],
                (RecyclerView) bindings[84], (ConstraintLayout) bindings[85], (View) bindings[86], (Flow) bindings[87], (View) bindings[88],
                (View) bindings[89], (TextView) bindings[90], (TextView) bindings[91], (TextView) bindings[92], (TextView) bindings[93],
                (TextView) bindings[94], (TextView) bindings[95], (TextView) bindings[96], (TextView) bindings[97], (TextView) bindings[98],
                (TextView) bindings[99], (TextView) bindings[100], (TextView) bindings[101], (TextView) bindings[102], (TextView) bindings[103],
                (TextView) bindings[104], (TextView) bindings[105], (TextView) bindings[106], (TextView) bindings[107], (TextView) bindings[108],
                (TextView) bindings[109], (TextView) bindings[110], (TextView) bindings[111], (TextView) bindings[112], (TextView) bindings[113],
                (TextView) bindings[114], (TextView) bindings[115], (TextView) bindings[116], (TextView) bindings[117], (TextView) bindings[118],
                (TextView) bindings[119], (TextView) bindings[120], (TextView) bindings[121], (ConstraintLayout) bindings[122], (View) bindings[123],
                (TextView) bindings[124], (TextView) bindings[125], (Flow) bindings[126]);
        // Checks the types of the mapped views that are not kept in fields.
        Barrier view53 = (Barrier) bindings[53];
        // A null slot passes these casts silently. Only a view of another type throws
        // ClassCastException, during construction.
        ConstraintLayout view25 = (ConstraintLayout) bindings[25];
        ConstraintLayout view2 = (ConstraintLayout) bindings[2];
        ConstraintLayout view35 = (ConstraintLayout) bindings[35];
        ConstraintLayout view8 = (ConstraintLayout) bindings[8];
        Flow view9 = (Flow) bindings[9];
        NetworkImageView view7 = (NetworkImageView) bindings[7];
        TextView view19 = (TextView) bindings[19];
        TextView view31 = (TextView) bindings[31];
        TextView view68 = (TextView) bindings[68];
        TextView view32 = (TextView) bindings[32];
        TextView view56 = (TextView) bindings[56];
        TextView view21 = (TextView) bindings[21];
        TextView view34 = (TextView) bindings[34];
        // Clears footerLayout's tag after mapBindings has read it.
        this.footerLayout.setTag(null);
        // Marks the root view as bound to this binding.
        root.setTag(2131296560, this);
        // Runs last, once every field is assigned, because it requests a rebind of this binding.
        invalidateAll();
    }

    /**
     * Does no view work: with no variables, the rebind only clears the dirty flags under the lock.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * This is used to check if the binding object has any marked flags.
     * If any flags are set, it means we have unrendered changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        // Locking on the binding keeps this read consistent with the writes in invalidateAll and
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when no bit is set, for example after executeBindings has cleared them.
        return false;
    }

    /**
     * This is used to mark all the flags, in case we want to re-render
     * every field.
     */
    @Override
    public final void invalidateAll() {
        // Assigns 0x1 rather than ORing it in, which replaces the initial all-ones value.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Requested after the lock has been released.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable: the argument is ignored for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }
}
