/*
 * Checks how BillingManager.getManageState turns two inputs into one SubscriptionStatus: the
 * server's subscription, or null, and the locally kept record of the purchase sent last, or null.
 * The two helpers each build one input with only the fields the mapping reads. The single test
 * walks the combinations of payment type, auto-renewal and account assignment.
 */
package com.lorrafen.whispar.android.service;

import static com.lorrafen.whispar.android.service.BillingManager.SubscriptionStatus.ASSIGNED_TO_OTHER_ACCOUNT;
import static com.lorrafen.whispar.android.service.BillingManager.SubscriptionStatus.BOUGHT_ON_OTHER_GOOGLE_ACCOUNT;
import static com.lorrafen.whispar.android.service.BillingManager.SubscriptionStatus.CANCELED;
import static com.lorrafen.whispar.android.service.BillingManager.SubscriptionStatus.CAN_BUY;
import static com.lorrafen.whispar.android.service.BillingManager.SubscriptionStatus.FREE;
import static com.lorrafen.whispar.android.service.BillingManager.SubscriptionStatus.IOS;
import static com.lorrafen.whispar.android.service.BillingManager.SubscriptionStatus.MANAGEABLE;
import static org.junit.Assert.assertEquals;

import at.lorrafen.t4d.shared.user.dto.configuration.PaymentTypeDto;
import at.lorrafen.t4d.shared.user.dto.configuration.SubscriptionDto;

import org.junit.Test;

/** The subscription state the account screens act on, from the server's subscription and the purchase sent last. */
public class BillingManagerTest {

    /**
     * Builds a server subscription with only its payment type and auto-renewal set; every other
     * field keeps its default.
     */
    private static SubscriptionDto subscription(PaymentTypeDto type, boolean autoRenewing) {
        SubscriptionDto dto = new SubscriptionDto();
        dto.setType(type);
        dto.setAutoRenewing(autoRenewing);
        return dto;
    }

    /**
     * Builds the local record of the last sent purchase with only its account assignment set.
     */
    private static BillingManager.LocalSubscription sent(int assignment) {
        BillingManager.LocalSubscription local = new BillingManager.LocalSubscription();
        local.assignment = assignment;
        return local;
    }

    @Test
    public void manageStateFollowsServerSubscriptionAndLastSentPurchase() {
        BillingManager.LocalSubscription own = sent(BillingManager.AccountAssignment.OWN_ACCOUNT);
        BillingManager.LocalSubscription other = sent(BillingManager.AccountAssignment.OTHER_ACCOUNT);
        // With no server subscription, only an OTHER_ACCOUNT assignment moves the result away from
        // CAN_BUY; a missing record or OWN_ACCOUNT both leave it buyable.
        assertEquals(CAN_BUY, BillingManager.getManageState(null, null));
        assertEquals(CAN_BUY, BillingManager.getManageState(null, own));
        assertEquals(ASSIGNED_TO_OTHER_ACCOUNT, BillingManager.getManageState(null, other));
        // An auto-renewing Android subscription is MANAGEABLE only when the last sent purchase was
        // assigned to this account.
        assertEquals(MANAGEABLE, BillingManager.getManageState(subscription(PaymentTypeDto.ANDROID, true), own));
        // The same subscription gives BOUGHT_ON_OTHER_GOOGLE_ACCOUNT whether no purchase was sent
        // or it was assigned to another account.
        assertEquals(BOUGHT_ON_OTHER_GOOGLE_ACCOUNT, BillingManager.getManageState(subscription(PaymentTypeDto.ANDROID, true), null));
        assertEquals(BOUGHT_ON_OTHER_GOOGLE_ACCOUNT, BillingManager.getManageState(subscription(PaymentTypeDto.ANDROID, true), other));
        // Android without auto-renewal reads as CANCELED, even with an OWN_ACCOUNT purchase.
        assertEquals(CANCELED, BillingManager.getManageState(subscription(PaymentTypeDto.ANDROID, false), own));
        // As tested here, IOS and FREE subscriptions map to their own statuses, with an own
        // purchase and with none.
        assertEquals(IOS, BillingManager.getManageState(subscription(PaymentTypeDto.IOS, true), own));
        assertEquals(FREE, BillingManager.getManageState(subscription(PaymentTypeDto.FREE, false), null));
    }
}
