package app.cart.dao;

import app.popup.FluentLogEntity;

import java.util.List;

/**
 * The queue of remote log records. Every call runs synchronously on the calling thread.
 */
public interface FluentLogDao {
  void insertLog(FluentLogEntity log);

  List<FluentLogEntity> getAllLogs();

  void deleteLogs(List<FluentLogEntity> logs);
}
