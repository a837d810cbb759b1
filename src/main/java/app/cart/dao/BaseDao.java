package app.cart.dao;

/**
 * The WalkTimeEntity rows; flush empties the table (see WalkTimeDao).
 */
public interface BaseDao extends Flushable {
}
