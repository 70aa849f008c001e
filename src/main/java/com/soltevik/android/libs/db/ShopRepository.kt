/*
 * Wraps the shopping-cart storage in ShopCartDbService in RxJava streams. Insert and delete first
 * look up a stored row with the same workId and copy its id onto the given cart, so a save updates
 * that row instead of adding another, and a delete targets the stored row. Those methods and
 * queryShopCart() return cold streams that run only when subscribed, on schedulers set by
 * RxScheduler.normalScheduler. shopCart() returns a Single with no scheduler applied, while
 * insertList and deleteAll subscribe themselves and discard the outcome.
 */
package com.soltevik.android.libs.db

import com.soltevik.android.framework.db.ShopCart
import com.soltevik.android.framework.db.ShopCartDbService
import com.soltevik.android.framework.db.greendao.ShopCartDao
import com.soltevik.android.libs.rx.RxScheduler
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.Disposable

class ShopRepository {

    private val shopCartDbService: ShopCartDbService = ShopCartDbService.getInstance()

    fun insertShopCart(shopCart: ShopCart): Observable<Any>{
        return Observable.create(ObservableOnSubscribe<Any> {
            val cart = queryShopCart(shopCart)
            if (cart != null) {
                // Example: if a stored row has id 7 and the incoming cart has the same workId and
                // no id, the cart now carries id 7, so saveOrUpdate works on row 7.
                shopCart.id = cart.id
            }
            shopCartDbService.saveOrUpdate(shopCart)
            // Emits the same cart object, which now carries the stored id when a match existed.
            it.onNext(shopCart)
            it.onComplete()
        }).compose(RxScheduler.normalScheduler())
    }

    private fun queryShopCart(cart: ShopCart): ShopCart? {
        // greenDAO's unique() returns null when no row matches and throws when more than one row
        // shares the workId. workId is therefore expected to identify a single cart entry.
        return shopCartDbService.queryBuilder().where(ShopCartDao.Properties.WorkId.eq(cart.workId)).build().unique()
    }

    fun deleteShopCart(shopCart: ShopCart):Observable<Any>{
        return Observable.create(ObservableOnSubscribe<Any> {
            val cart = queryShopCart(shopCart)
            if (cart != null) {
                shopCart.id = cart.id
            }
            // Without a matching row, the cart keeps whatever id it already had when it is
            // deleted.
            shopCartDbService.delete(shopCart)
            it.onNext(shopCart)
            it.onComplete()
        }).compose(RxScheduler.normalScheduler())
    }

    fun queryShopCart():Observable<List<ShopCart>> {
        return Observable.create(ObservableOnSubscribe<List<ShopCart>> {
            // The whole table is read in one emission, and then the stream completes.
            it.onNext(shopCartDbService.queryAll())
            it.onComplete()
        }).compose(RxScheduler.normalScheduler())
    }

    fun shopCart():Single<List<ShopCart>>{
        // No scheduler is applied, so the query runs on whichever thread subscribes.
        return Single.create(SingleOnSubscribe<List<ShopCart>> {
            it.onSuccess(shopCartDbService.queryAll())
        })
    }

    fun insertList(carts: List<ShopCart>){
        Observable.create(ObservableOnSubscribe<Any> {
            // Replaces the table contents by deleting every row before saving the list. The
            // emitter calls neither onNext nor onComplete, so the observer only sees the
            // subscription or an error.
            shopCartDbService.deleteAll()
            shopCartDbService.save(carts)
        }).compose(RxScheduler.normalScheduler())
                .subscribe(object : Observer<Any> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Any) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
    }

    fun deleteAll(){
        Observable.create(ObservableOnSubscribe<Any> {
            // Clears every cart row on the scheduler from normalScheduler, and the caller gets no
            // signal when it finishes.
            shopCartDbService.deleteAll()
        }).compose(RxScheduler.normalScheduler())
                .subscribe(object : Observer<Any> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Any) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
    }
}
