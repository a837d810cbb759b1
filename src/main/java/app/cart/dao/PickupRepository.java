package app.cart.dao;

/**
 * The TortaTecEntity rows (one heading per pop-up cart). Its only user, the pop-up cart repository
 * (app.api2.TortaTecRepositoryImpl), is not in the tree, so no query is declared yet.
 */
public interface PickupRepository {
}
