/* Creacion de grupos (helpers/grupo/recurso/HelperCreacionGrupos). */

/* Todos los grupos nuevos deben tener nombre. */
function controlNoVacioNombreGrupos(pagina, formulario) {
	var vacios = $(formulario).find("input[name='vectorNombresGrupos']").filter(function() { return $.trim(this.value) == ''; });
	if (vacios.length > 0) {
		alert('Ingrese el nombre de cada grupo.');
		vacios.first().focus();
		return;
	}
	realizaSubmit(pagina, formulario);
}
