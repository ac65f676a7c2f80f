/* Grupos del aula o de la comision (helpers/grupo/recurso/estado). */

/* Operacion sobre todos los grupos: pide confirmacion y la realiza. */
function mensajeTodosGrupos(pagina, mensaje) {
	if (confirm(convertirHTMLToString(mensaje)))
		doRedirect(pagina);
}

/* Grupos sin integrantes: muestra las opciones del auto-completado. */
function habilitandoAutocompletadoNah() {
	$('#autocompletadOculto').toggle($("input[name='checkboxUsarAutoinscripcion']").prop('checked'));
}
