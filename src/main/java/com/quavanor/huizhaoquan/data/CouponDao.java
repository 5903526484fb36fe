package com.quavanor.huizhaoquan.data;

/**
 * Coupons are not stored locally: no table and no query belong to this DAO yet.
 */
public interface CouponDao {
}
