/*
 * Repository exposing only api, through which the settings, dashboard and default-data call
 * classes send their requests.
 */
package repository

import base.BaseRepository
import app.dejacinth.android.network.ApiInterface

class DefaultErrorRepository(val api: ApiInterface) : BaseRepository() {

}
