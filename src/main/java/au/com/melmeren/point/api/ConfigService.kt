/*
 * Retrofit contract that fetches a project's global config from the JSON file named by its project
 * id.
 */
package au.com.melmeren.point.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

internal interface ConfigService {

    @GET("{projectId}.json")
    suspend fun fetchGlobalConfig(@Path("projectId") projectId: String) : Response<GlobalConfigResponse>

}
