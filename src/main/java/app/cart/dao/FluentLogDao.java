package app.cart.dao;

import app.popup.FluentLogEntity;

import java.util.List;

/**
 * The queue of remote log records. Both calls run synchronously on the calling thread.
 */
public interface FluentLogDao {
  void insertLog(FluentLogEntity log);

  List<FluentLogEntity> getAllLogs();
}
