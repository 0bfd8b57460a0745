package app.printer

class HasValidLicense(
    private val repository: LicenseCacheManager,
    private val productName: String,
) {

    // True if a stored license matches the origin and carries a non-empty token
    suspend fun isValid(): Boolean {
        for (licenseOrigin in repository.loadLicenses()) {
            if (licenseOrigin.origin == productName && licenseOrigin.token.isNotEmpty()) {
                return true
            }
        }
        return false
    }
}
