/*
 * Connects the activity's view fields to the inflated layout and later releases them. Each
 * constructor looks up every id under the source view, checks its type, and assigns the matching
 * field of the target. unbind clears the same fields and forgets the target, so a binding can be
 * cleared only once. It covers only the fields marked with @BindView, which is why txvBooked_on is
 * absent.
 */
package com.evvevo.partyscenes.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.customViews.TitleTextView;
import com.evvevo.partyscenes.customViews.tagview.TagViewForBookingDetails;

public class BookingHistoryDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private BookingHistoryDetailsActivity target;

    @UiThread
    public BookingHistoryDetailsActivity_ViewBinding(BookingHistoryDetailsActivity target) {
        // Without an explicit root, lookups start at the window decor view, which contains the
        // layout set by setContentView, so this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookingHistoryDetailsActivity_ViewBinding(BookingHistoryDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent or the view is not of the
        // requested class; the quoted field name identifies the field in that error.
        target.imvImage = Utils.findRequiredViewAsType(source, R.id.imv_image, "field 'imvImage'", ImageView.class);
        target.txvHostName = Utils.findRequiredViewAsType(source, R.id.txv_host_name, "field 'txvHostName'", TextView.class);
        target.txvActivityName = Utils.findRequiredViewAsType(source, R.id.txv_activity_name, "field 'txvActivityName'", TextView.class);
        target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
        target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
        target.txvTickets = Utils.findRequiredViewAsType(source, R.id.txv_tickets, "field 'txvTickets'", TextView.class);
        target.txvStag = Utils.findRequiredViewAsType(source, R.id.txv_stag, "field 'txvStag'", TextView.class);
        target.txvCouple = Utils.findRequiredViewAsType(source, R.id.txv_couple, "field 'txvCouple'", TextView.class);
        target.txvLadies = Utils.findRequiredViewAsType(source, R.id.txv_ladies, "field 'txvLadies'", TextView.class);
        target.txvStatus = Utils.findRequiredViewAsType(source, R.id.txv_status, "field 'txvStatus'", TextView.class);
        target.llTotalLayout = Utils.findRequiredViewAsType(source, R.id.ll_total_layout, "field 'llTotalLayout'", LinearLayout.class);
        target.txvEstimatedCost = Utils.findRequiredViewAsType(source, R.id.txv_estimated_cost, "field 'txvEstimatedCost'", TextView.class);
        target.txvDiscount = Utils.findRequiredViewAsType(source, R.id.txv_discount, "field 'txvDiscount'", TextView.class);
        target.txvConvenienceCharge = Utils.findRequiredViewAsType(source, R.id.txv_convenience_charge, "field 'txvConvenienceCharge'", TextView.class);
        target.txvTaxes = Utils.findRequiredViewAsType(source, R.id.txv_taxes, "field 'txvTaxes'", TextView.class);
        target.txvCgst = Utils.findRequiredViewAsType(source, R.id.txv_cgst, "field 'txvCgst'", TextView.class);
        target.txvSgst = Utils.findRequiredViewAsType(source, R.id.txv_sgst, "field 'txvSgst'", TextView.class);
        target.txvTotal = Utils.findRequiredViewAsType(source, R.id.txv_total, "field 'txvTotal'", TextView.class);
        target.txvGrandTotal = Utils.findRequiredViewAsType(source, R.id.txv_grand_total, "field 'txvGrandTotal'", TextView.class);
        // The custom title view and the support Toolbar are resolved the same way, so their
        // classes in the layout must match the types requested here.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TitleTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txvBookingId = Utils.findRequiredViewAsType(source, R.id.txv_booking_id, "field 'txvBookingId'", TextView.class);
        target.tagview = Utils.findRequiredViewAsType(source, R.id.tagview, "field 'tagview'", TagViewForBookingDetails.class);
        target.txvConvechargetitle = Utils.findRequiredViewAsType(source, R.id.txv_convechargetitle, "field 'txvConvechargetitle'", TextView.class);
    }

    /**
     * May be called at most once: a second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        BookingHistoryDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is forgotten before the fields are cleared, so the null check above catches
        // any repeated call.
        this.target = null;

        // Nulling drops the references to the views; activity code that reads these fields after
        // unbind gets null.
        target.imvImage = null;
        target.txvHostName = null;
        target.txvActivityName = null;
        target.txvTime = null;
        target.txvAddress = null;
        target.txvTickets = null;
        target.txvStag = null;
        target.txvCouple = null;
        target.txvLadies = null;
        target.txvStatus = null;
        target.llTotalLayout = null;
        target.txvEstimatedCost = null;
        target.txvDiscount = null;
        target.txvConvenienceCharge = null;
        target.txvTaxes = null;
        target.txvCgst = null;
        target.txvSgst = null;
        target.txvTotal = null;
        target.txvGrandTotal = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.txvBookingId = null;
        target.tagview = null;
        target.txvConvechargetitle = null;
    }
}
