package app.graphql.adapter2

import app.graphql.GetPopupOrderDetailsQuery
import app.graphql.adapter.RequestContextInputAdapter
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

internal object OrderDetailsQueryAdapter : b_2<GetPopupOrderDetailsQuery> {
  override fun b(reader: f_2, customScalarAdapters: q_2):
      GetPopupOrderDetailsQuery {
    // This adapter only writes. Reading always fails with IllegalStateException.
    error("Input type used in output position")
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: q_2,
    value: GetPopupOrderDetailsQuery
  ) {
    // The key written is getOrderDetails, while the value comes from orderDetails.
    writer.y("getOrderDetails")
    d_2.d(RequestContextInputAdapter, false, 1, null).a(
      writer, customScalarAdapters, value.orderDetails)
  }
}
