/*
 * Order error subclass that passes null to OrderException through a protected constructor.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.exception

class OrderInformationException protected constructor(): OrderException(null)
