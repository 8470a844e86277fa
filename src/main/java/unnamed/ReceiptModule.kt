/*
 * Dagger wiring for the receipt screen. It provides the Booking passed to ReceiptActivity and
 * binds the two presenter interfaces to their implementations.
 */
package unnamed

import com.ralvalix.pegasus.ui.receipt.ReceiptActivity
import dagger.Binds
import dagger.Module
import dagger.Provides
import unnamed.BookDetailContract3.BookDetailPresenter
import unnamed.ReceiptDetailContract.ReceiptDetailPresenter

@Module
abstract class ReceiptModule {
    @Module
    companion object ReceiptModuleCompanion {
        @Provides
        @JvmStatic
        fun provideReceipt(activity: ReceiptActivity): Booking = activity.intent.getSerializableExtra("model") as Booking
    }

    @Binds
    abstract fun bindReceiptPresenter(presenter: ReceiptDetailPresenterImpl): ReceiptDetailPresenter

    /**
     * BookDetailPresenter resolves to BookDetailPresenterImpl in this graph.
     */
    @Binds
    abstract fun bindReceiptInteractor(interactor: BookDetailPresenterImpl): BookDetailPresenter
}
