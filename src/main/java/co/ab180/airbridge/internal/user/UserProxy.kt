/*
 * Forwards every UserModule call for clearing or setting a user's ID, email, phone, alias and
 * attributes, unchanged, to a UserComponent looked up by the qualifier name given at construction.
 */
package co.ab180.airbridge.internal.user

import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.internal.UserComponent

internal class UserProxy(
    qualifierName: String
) : UserModule {

    /**
     * The lookup is keyed by qualifierName, so each proxy reaches the UserComponent bound under
     * that name.
     */
    private val lazyComponent = DebrisComponent.inject(UserComponent::class.java, named(qualifierName))
    /**
     * Reads lazyComponent.value on each access instead of storing it, so every forwarded call goes
     * through it.
     */
    private val component: UserComponent
        get() = lazyComponent.value

    override fun clearUser() {
        component.clearUser()
    }

    override fun clearUserAlias() {
        component.clearUserAlias()
    }

    override fun clearUserAttributes() {
        component.clearUserAttributes()
    }

    override fun setUserAlias(key: String, value: String?) {
        component.setUserAlias(key, value)
    }

    override fun setUserEmail(email: String?) {
        component.setUserEmail(email)
    }

    override fun setUserID(id: String?) {
        component.setUserID(id)
    }

    override fun setUserPhone(phone: String?) {
        component.setUserPhone(phone)
    }

    /**
     * Any value, null included, passes through without checks here.
     */
    override fun setUserAttribute(attribute: String, value: Any?) {
        component.setUserAttribute(attribute, value)
    }
}
