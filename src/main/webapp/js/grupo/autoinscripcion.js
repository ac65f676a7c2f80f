/* Autoinscripcion de integrantes en los grupos (helpers/grupo/configuracion/HelperAutoinscripcion). */

/* Dirigida: muestra los temas y su boton Aceptar. */
function habilitarAutoinscripcion() {
	$('#divOcultoAutoinscripcion').show();
	$('#botonesAutoinscripcion').hide();
}

/* No posee o Comun: oculta los temas; con la configuracion bloqueada (1) solo se puede aceptar "No posee". */
function inhabilitarAutoinscripcion(habilitoAceptarSoloParaNoPosee) {
	$('#divOcultoAutoinscripcion').hide();
	$('#botonesAutoinscripcion').show();
	if (habilitoAceptarSoloParaNoPosee == 1)
		$('#botonesAutoinscripcion input').prop('disabled', false);
}

/* La autoinscripcion necesita su periodo. */
function controlAceptarComunAutoinscripcion(pagina, formulario) {
	if ($(formulario).find("input[name='radioInscripcionComunDirigida']:checked").val() != 'no posee'
			&& ($.trim(formulario.fechaInicio.value) == '' || $.trim(formulario.fechaFin.value) == '')) {
		alert('Ingrese las fechas de inicio y de fin de la autoinscripcion.');
		return;
	}
	realizaSubmit(pagina, formulario);
}

/* Elimina los temas marcados. */
function eliminarTemas(pagina, formulario) {
	if ($(formulario).find("input[name='checkboxTemasEliminados']:checked").length == 0) {
		alert('Marque los temas que desea eliminar.');
		return;
	}
	formulario.queBoton.value = 'eliminar';
	realizaSubmit(pagina, formulario);
}

/* Con temas excluyentes un grupo queda en un solo tema: al tildarlo en un tema se destilda en los demas. */
function esExcluyenteCheckboxTemas(varios1solo0, casilla) {
	if (casilla.checked && $(casilla.form).find("input[name='radioTemas']:checked").val() == 'Excluyente')
		$(casilla.form).find("input[type='checkbox'][value='" + casilla.value + "']").not(casilla).filter(function() {
			return this.name.indexOf('ckbxGrpTemasDictar') == 0;
		}).prop('checked', false);
}

/* Cada tema tiene al menos un grupo y, si son excluyentes, ningun grupo esta en dos temas. */
function excluyenteNoMasDeDosGrupos(cantidadGrupos, nombresCheckboxGrupos, pagina, formulario) {
	if ($.trim(formulario.fechaInicio.value) == '' || $.trim(formulario.fechaFin.value) == '') {
		alert('Ingrese las fechas de inicio y de fin de la autoinscripcion.');
		return;
	}
	var nombres = nombresCheckboxGrupos == '' ? [] : nombresCheckboxGrupos.split('*');
	var excluyente = $(formulario).find("input[name='radioTemas']:checked").val() == 'Excluyente';
	var usados = {};
	for (var i = 0; i < nombres.length; i++) {
		var tildados = $(formulario).find("input[name='" + nombres[i] + "']:checked");
		if (tildados.length == 0) {
			alert('Cada tema debe estar asociado con al menos un grupo.');
			return;
		}
		for (var j = 0; j < tildados.length; j++) {
			if (excluyente && usados[tildados[j].value]) {
				alert('Los temas son excluyentes: un grupo solo puede estar asociado a un tema.');
				return;
			}
			usados[tildados[j].value] = true;
		}
	}
	realizaSubmit(pagina, formulario);
}
