/*
 * Empty serializable marker type, with no fields and no behaviour.
 */
package com.ixdelix.app.app.bean

import java.io.Serializable

class InterestBean:Serializable
