package com.ralvalix.pegasus.ui.receipt

import android.support.v7.app.AppCompatActivity

/**
 * The receipt of a finished trip, opened from the booking history with the Booking as "model".
 * Only the class so far: its screen (ReceiptActivityMembersInjector, ReceiptModule,
 * ReceiptDetailFragment) is joined with the receipt job.
 */
class ReceiptActivity : AppCompatActivity()
