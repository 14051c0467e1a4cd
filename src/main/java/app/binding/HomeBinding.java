package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import app.widget.BadgeView;
import app.widget.HeaderView;
import app.widget.TagList;

public abstract class HomeBinding extends ViewDataBinding {
    public final Banner banner;
    public final Button buttonOne;
    public final Button buttonTwo;
    public final Button buttonThree;
    public final HeaderView headerView;
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutTwo;
    public final ConstraintLayout layoutThree;
    public final ConstraintLayout layoutFour;
    public final ConstraintLayout layoutFive;
    public final Flow flowOne;
    public final Flow flowTwo;
    public final Group group;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final ImageView iconSix;
    public final ImageView iconSeven;
    public final ImageView iconEight;
    public final RecyclerView listOne;
    public final RecyclerView listTwo;
    public final TagList tagList;
    public final NestedScrollView scrollView;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    public final TextView textNine;
    public final TextView textTen;
    public final TextView textEleven;
    public final TextView textTwelve;
    public final TextView textThirteen;
    public final ImageView iconNine;
    public final TextView textFourteen;
    public final TextView textFifteen;
    public final TextView textSixteen;
    public final TextView textSeventeen;
    public final TextView textEighteen;
    public final TextView textNineteen;
    public final TextView textTwenty;
    public final TextView textTwentyOne;
    public final TextView textTwentyTwo;
    public final TextView textTwentyThree;
    public final TextView textTwentyFour;
    public final TextView textTwentyFive;
    public final TextView textTwentySix;
    public final TextView textTwentySeven;
    public final TextView textTwentyEight;
    public final TextView textTwentyNine;
    public final TextView textThirty;
    public final TextView textThirtyOne;
    public final TextView textThirtyTwo;
    public final TextView textThirtyThree;
    public final TextView textThirtyFour;
    public final BadgeView badgeView;

    /**
     * Views are matched purely by position across 64 view arguments, most of them TextViews. A
     * shift compiles whenever the types still match. iconNine sits between textThirteen and
     * textFourteen, and badgeView comes last.
     */
    public HomeBinding(Object obj, View view, Banner banner, Button buttonOne, Button buttonTwo, Button buttonThree, HeaderView headerView,
            ConstraintLayout layoutOne, ConstraintLayout layoutTwo, ConstraintLayout layoutThree, ConstraintLayout layoutFour,
            ConstraintLayout layoutFive, Flow flowOne, Flow flowTwo, Group group, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour,
            ImageView iconFive, ImageView iconSix, ImageView iconSeven, ImageView iconEight, RecyclerView listOne, RecyclerView listTwo, TagList tagList,
            NestedScrollView scrollView, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive,
            TextView textSix, TextView textSeven, TextView textEight, TextView textNine, TextView textTen, TextView textEleven,
            TextView textTwelve, TextView textThirteen, ImageView iconNine, TextView textFourteen, TextView textFifteen, TextView textSixteen,
            TextView textSeventeen, TextView textEighteen, TextView textNineteen, TextView textTwenty, TextView textTwentyOne, TextView textTwentyTwo,
            TextView textTwentyThree, TextView textTwentyFour, TextView textTwentyFive, TextView textTwentySix, TextView textTwentySeven, TextView textTwentyEight, TextView textTwentyNine,
            TextView textThirty, TextView textThirtyOne, TextView textThirtyTwo, TextView textThirtyThree, TextView textThirtyFour, BadgeView badgeView) {
        // Every field is final and set once here from the argument of the same name.
        super(obj, view, 0);
        this.banner = banner;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.headerView = headerView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.flowOne = flowOne;
        this.flowTwo = flowTwo;
        this.group = group;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.tagList = tagList;
        this.scrollView = scrollView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.iconNine = iconNine;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
        this.textTwenty = textTwenty;
        this.textTwentyOne = textTwentyOne;
        this.textTwentyTwo = textTwentyTwo;
        this.textTwentyThree = textTwentyThree;
        this.textTwentyFour = textTwentyFour;
        this.textTwentyFive = textTwentyFive;
        this.textTwentySix = textTwentySix;
        this.textTwentySeven = textTwentySeven;
        this.textTwentyEight = textTwentyEight;
        this.textTwentyNine = textTwentyNine;
        this.textThirty = textThirty;
        this.textThirtyOne = textThirtyOne;
        this.textThirtyTwo = textThirtyTwo;
        this.textThirtyThree = textThirtyThree;
        this.textThirtyFour = textThirtyFour;
        this.badgeView = badgeView;
    }
}
