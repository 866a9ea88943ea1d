/*
 * Order error subclass that passes null to OrderException through a protected constructor.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.exception

class OrderDeliveryRequestException protected constructor(): OrderException(null)
