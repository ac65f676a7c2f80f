/* Secretaria: listados de aulas y de solicitudes con casillas de seleccion. */

/* Administracion de solicitudes: confirma y envia la accion sobre las solicitudes tildadas. */
function confirmacionAccionEstandares(pagina, mensaje, formulario) {
	if (confirm(convertirHTMLToString(mensaje)))
		realizaSubmit(pagina, formulario);
}

function confirmacionAccionNuevas(pagina, mensaje, formulario) {
	confirmacionAccionEstandares(pagina, mensaje, formulario);
}

function confirmacionAccionPublicas(pagina, mensaje, formulario) {
	confirmacionAccionEstandares(pagina, mensaje, formulario);
}

function confirmacionAccionClonadas(pagina, mensaje, formulario) {
	confirmacionAccionEstandares(pagina, mensaje, formulario);
}

/* Cambiar de estado aulas: la casilla "todas" tilda o destilda cada aula. */
function todosChecboxs() {
	$("input[name='checkboxSeleccionAula']").prop('checked', $("input[name='checkboxTodos']").prop('checked'));
}

function actualizarCheckboxTodos() {
	$("input[name='checkboxTodos']").prop('checked', $("input[name='checkboxSeleccionAula']:not(:checked)").length == 0);
}

/* Cambiar aulas de organizacion: hace falta una aula tildada y la organizacion destino. */
function realizaSubmitCambioOrganizacion() {
	if ($("input[name='checkboxSeleccionAula']:checked").length == 0) {
		alert('Seleccione las aulas que cambian de organizacion.');
		return false;
	}
	if (!$("select[name='idOrganizacion_PASAR']").val()) {
		alert('Seleccione la organizacion destino.');
		return false;
	}
	return true;
}

/* Cambiar aulas de plantilla: hace falta una aula tildada y la plantilla destino. */
function realizaSubmitCambioPlantillaAula() {
	if ($("input[name='checkboxSeleccionAula']:checked").length == 0) {
		alert('Seleccione las aulas que cambian de plantilla.');
		return false;
	}
	var plantilla = $("select[name='idPlantillaPermisos_PASAR']").val();
	if (!plantilla || plantilla == '-') {
		alert('Seleccione la plantilla destino.');
		return false;
	}
	return true;
}
